package app.hazard;

import java.util.ArrayList;

import app.scene.GameScene;
import app.target.Enemy;
import app.util.ColorParser;

public class ClusterFragment extends Projectile {
    private float pulseForce;
    private float pulseScaleX;
    private float pulseScaleY;

    public ClusterFragment(GameScene ctx) {
        super(ctx, 0, 0, 9.0f, 3.0f, ctx.activity.textures.clusterGunBulletRegion, ctx.getPlayerWeapons().getWeapon(6));

        this.pulseForce = 40.0f;
        this.pulseScaleX = this.pulseForce / 9.0f;
        this.pulseScaleY = this.pulseForce / 3.0f;

        speed = this.weapon.getShotSpeed();

        setZIndex(3);
        // Each enemy caught in the pulse takes half of weapon.getDamage().
        this.damage = this.weapon.getDamage() / 2;
        this.damagePerSecond = this.weapon.getDamagePerSecond();
    }

    @Override
    protected void activate(float x, float y, float rot) {
        setVisible(true);
        // At 0.4, the pulse travels at 40% of speed per second, against 1.0 in the other
        // projectiles.
        this.speedFactor = 0.4f;
        this.timeLeft = this.weapon.getShotLifetime() / 6.0f;
        // The lifetime is a sixth of the base plus a random extra of up to half, in hundredths. A
        // base of 3 gives 0.5 plus 0 to 1.5.
        this.timeLeft += (ColorParser.randomFloat((this.weapon.getShotLifetime() / 2) * 100) / 100.0f);
        this.heading = rot;
        // Only the visual spin starts at random. The path follows heading, so spinning never
        // bends it.
        setRotation(ColorParser.randomInt(360));
        super.activate(x - getWidth() / 2.0f, y - getHeight() / 2.0f, rot);
    }

    /**
     * There is no collide override, so the pulse goes off only when its time runs out. It damages
     * every enemy in a 40x40 area.
     */
    @Override
    public void onExpire() {
        ArrayList colliders = context.getEnemies();

        context.getSpawner().burstClusterFragment(getCenterX(), getCenterY(), this.pulseForce);

        setVisible(false);
        setScale(this.pulseScaleX, this.pulseScaleY);
        int count = colliders.size();
        while (true) {
            count--;
            if (count >= 0) {
                Enemy collider = (Enemy) colliders.get(count);
                if (collidesWith(collider)) {
                    collider.damage(this.damage);
                }
            } else {
                setScale(1.0f);
                context.activity.sounds.playExplosion();
                context.getSpawner().releaseClusterFragment(this);
                return;
            }
        }
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        setX((float) ((this.speedFactor * this.speed) * Math.cos(this.heading * 0.017453292f) * dt + getX()));
        setY((float) ((this.speedFactor * this.speed) * Math.sin(this.heading * 0.017453292f) * dt + getY()));
        // 720 degrees per second is two full turns.
        setRotation((dt * 720.0f) + getRotation());
    }
}
