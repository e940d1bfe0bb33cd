/*
 * The player's cluster shell flies straight along its heading and bursts on the first enemy it
 * touches or when its lifetime runs out. The burst slows and damages every enemy in the burst
 * area, then scatters a ring of fragment pulses. Pooled shells are reused: activate shows the
 * shell and resets its speed and lifetime, and onExpire hides it, tests the burst, restores its
 * scale and releases it. All stats come from player weapon 6 at construction.
 */
package app.hazard;

import java.util.ArrayList;

import app.scene.GameScene;
import app.target.Enemy;
import app.util.ColorParser;

public class ClusterGunBullet extends Projectile {
    private int fragmentCount;
    private float burstForce;
    private float burstScaleX;
    private float burstScaleY;

    public ClusterGunBullet(GameScene ctx) {
        super(ctx, 0, 0, 12.0f, 4.0f, ctx.activity.textures.clusterGunBulletRegion, ctx.getPlayerWeapons().getWeapon(6));

        this.burstForce = 50.0f;
        // A 50 px burst, so scales of 50/12 and 50/4 stretch the 12x4 sprite to a 50x50 square.
        this.burstScaleX = this.burstForce / 12.0f;
        this.burstScaleY = this.burstForce / 4.0f;
        this.fragmentCount = 1;

        speed = this.weapon.getShotSpeed();

        setZIndex(3);
        this.damage = this.weapon.getDamage();
        this.damagePerSecond = this.weapon.getDamagePerSecond();
        // Level 4 gives (int)(4 / 1.4 + 3) = 5.
        this.fragmentCount = (int) ((this.weapon.getLevel() / 1.4f) + 3.0f);
    }

    @Override
    protected void activate(float x, float y, float rot) {
        setVisible(true);
        this.speedFactor = 1.0f;
        this.timeLeft = this.weapon.getShotLifetime();
        // The lifetime is jittered around the base value so shells fired together burst on
        // different frames.
        this.timeLeft += ColorParser.randomSpread(this.weapon.getShotLifetime() * 0.05f);
        this.heading = rot;
        setRotation(rot);
        super.activate(x - getWidth() / 2.0f, y - getHeight() / 2.0f, rot);
    }

    @Override
    public void onExpire() {
        ArrayList colliders = context.getEnemies();

        context.getSpawner().burstClusterGunBullet(getCenterX(), getCenterY(), this.burstForce);

        setVisible(false);
        // The shell is stretched only for the overlap test, after being hidden, so the enlarged
        // sprite is never drawn.
        setScale(this.burstScaleX, this.burstScaleY);
        int count = colliders.size();
        while (true) {
            count--;
            if (count < 0) {
                break;
            }
            Enemy collider = (Enemy) colliders.get(count);
            if (collidesWith(collider)) {
                collider.slow(0.7f);
                collider.damage(this.damage);
            }
        }
        // The scale goes back to 1, so the pooled bullet is reused at normal size.
        setScale(1.0f);
        context.activity.sounds.playExplosion();

        // At least four fragments, plus a random extra bounded by fragmentCount, which grows with
        // level.
        int spawnCount = ColorParser.randomInt(this.fragmentCount) + 4;
        // Fragments are spaced evenly round a full circle, and the random s turns the whole ring; 6
        // fragments give 60 degree steps.
        float step = 360.0f / spawnCount;
        float s = ColorParser.randomInt(360);
        for (int i = 0; i < spawnCount; i++) {
            // Fragments are spawned before the release, while this shell's centre still marks the
            // burst point.
            context.getSpawner().spawnClusterFragment(getCenterX(), getCenterY(), (step * i) + s);
        }
        // The shell is released last; callers must not touch it after onExpire returns.
        context.getSpawner().releaseClusterGunBullet(this);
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
                    // First contact bursts the bullet. Return because onExpire already released it.
                    onExpire();
                    return;
                }
            } else {
                return;
            }
        }
    }
}
