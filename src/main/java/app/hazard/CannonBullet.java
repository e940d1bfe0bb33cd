package app.hazard;

import java.util.ArrayList;

import app.scene.GameScene;
import app.target.Enemy;
import app.util.ColorParser;

public class CannonBullet extends Projectile {
    private float blastForce;
    private float blastScaleX;
    private float blastScaleY;

    public CannonBullet(GameScene ctx) {
        super(ctx, 0, 0, 20.0f, 5.0f, ctx.activity.textures.cannonBulletRegion, ctx.getPlayerWeapons().getWeapon(3));

        this.blastForce = 120.0f;
        this.blastScaleX = this.blastForce / 20.0f;
        this.blastScaleY = this.blastForce / 5.0f;

        speed = this.weapon.getShotSpeed();

        setZIndex(3);
        this.damage = this.weapon.getDamage();
        this.damagePerSecond = this.weapon.getDamagePerSecond();

        // The blast grows 10 per level. Level 2 gives 140, so scales of 7 and 28 stretch the
        // 20x5 sprite to a 140x140 area.
        this.blastForce = 120.0f + (this.weapon.getLevel() * 10);
        this.blastScaleX = this.blastForce / 20.0f;
        this.blastScaleY = this.blastForce / 5.0f;
    }

    @Override
    protected void activate(float x, float y, float rot) {
        // onExpire hides the sprite, so a pooled shell must be shown again when reused.
        setVisible(true);
        this.speedFactor = 1.0f;
        this.timeLeft = this.weapon.getShotLifetime();
        // The lifetime is jittered by an amount tied to 5% of the base value, so shells fired
        // together do not all burst on the same frame.
        this.timeLeft += ColorParser.randomSpread(this.weapon.getShotLifetime() * 0.05f);
        this.heading = rot;
        setRotation(rot);
        super.activate(x - getWidth() / 2.0f, y - getHeight() / 2.0f, rot);
    }

    @Override
    public void onExpire() {
        ArrayList colliders = context.getEnemies();

        context.getSpawner().burstCannonBullet(getCenterX(), getCenterY(), this.blastForce);

        // The sprite is hidden before it is enlarged, so the blast-sized sprite is never drawn;
        // the scale only serves the overlap test below.
        setVisible(false);
        setScale(this.blastScaleX, this.blastScaleY);
        int count = colliders.size();
        while (true) {
            count--;
            if (count < 0) {
                break;
            }
            Enemy collider = (Enemy) colliders.get(count);
            if (collidesWith(collider)) {
                collider.slow(0.15f);
                collider.damage(this.damage);
            }
        }
        // The scale goes back to 1 before release, so the pooled instance returns at normal size.
        setScale(1.0f);
        context.activity.sounds.playCannonExplosion();
        context.getSpawner().releaseCannonBullet(this);
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        setX((float) ((this.speedFactor * this.speed) * Math.cos(this.heading * 0.017453292f) * dt + getX()));
        setY((float) ((this.speedFactor * this.speed) * Math.sin(this.heading * 0.017453292f) * dt + getY()));
    }

    @Override
    public void collide(float dt, ArrayList colliders) {
        int count = colliders.size();
        while (true) {
            count--;
            if (count >= 0) {
                if (collidesWith((Enemy) colliders.get(count))) {
                    // The first touched enemy detonates the shell. Return at once because onExpire
                    // has already released it.
                    onExpire();
                    return;
                }
            } else {
                return;
            }
        }
    }
}
