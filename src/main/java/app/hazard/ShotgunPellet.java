package app.hazard;

import java.util.ArrayList;

import app.scene.GameScene;
import app.target.Enemy;
import app.util.ColorParser;

public class ShotgunPellet extends Projectile {
    public ShotgunPellet(GameScene ctx) {
        super(ctx, 0, 0, 7.0f, 7.0f, ctx.activity.textures.circleRegion, ctx.getPlayerWeapons().getWeapon(1));

        speed = this.weapon.getShotSpeed();

        // Tint only, and it is not changed elsewhere in this class.
        setColor(0.4f, 0.3f, 0.3f);
        setZIndex(3);
        this.damage = this.weapon.getDamage();
        this.damagePerSecond = this.weapon.getDamagePerSecond();
    }

    @Override
    protected void activate(float x, float y, float rot) {
        this.speedFactor = 1.0f;
        this.timeLeft = this.weapon.getShotLifetime();
        this.timeLeft += ColorParser.randomSpread(this.weapon.getShotLifetime() * 0.05f);
        // Rotation is not set; only the heading drives movement.
        this.heading = rot;
        super.activate(x - getWidth() / 2.0f, y - getHeight() / 2.0f, rot);
    }

    @Override
    public void onExpire() {
        context.getSpawner().releaseShotgunPellet(this);
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        setX((float) ((this.speedFactor * this.speed) * Math.cos(this.heading * 0.017453292f) * dt + getX()));
        setY((float) ((this.speedFactor * this.speed) * Math.sin(this.heading * 0.017453292f) * dt + getY()));
    }

    /**
     * Run projectile collision check
     */
    @Override
    public void collide(float dt, ArrayList colliders) {
        int count = colliders.size();
        while (true) {
            count--;
            if (count >= 0) {
                Enemy collider = (Enemy) colliders.get(count);
                // isAlive skips enemies that are dead but still listed, so they cannot absorb the
                // pellet.
                if (collidesWith(collider) && collider.isAlive()) {
                    collider.damage(this.damage);
                    context.getSpawner().spawnHitFlash(getCenterX(), getCenterY(), 0);
                    // Released on the first live hit. Return so the pellet strikes at most one
                    // enemy.
                    context.getSpawner().releaseShotgunPellet(this);
                    return;
                }
            } else {
                return;
            }
        }
    }
}
