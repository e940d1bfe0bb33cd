package app.hazard;

import java.util.ArrayList;

import app.scene.GameScene;
import app.target.Enemy;
import app.util.ColorParser;

/**
 * Single-hit projectile. It damages the first overlapping enemy found and then returns to the
 * pool.
 */
public class MachineGunBullet extends Projectile {
    public MachineGunBullet(GameScene ctx) {
        super(ctx, 0, 0, 8.0f, 8.0f, ctx.activity.textures.circleRegion, ctx.getPlayerWeapons().getWeapon(0));

        speed = this.weapon.getShotSpeed();

        setColor(0.3f, 0.3f, 0.3f);
        setZIndex(3);
        this.damage = this.weapon.getDamage();
        this.damagePerSecond = this.weapon.getDamagePerSecond();
    }

    @Override
    protected void activate(float x, float y, float rot) {
        this.speedFactor = 1.0f;
        this.timeLeft = this.weapon.getShotLifetime();
        // The lifetime is jittered by an amount tied to 5% of the base value.
        this.timeLeft += ColorParser.randomSpread(this.weapon.getShotLifetime() * 0.05f);
        this.heading = rot;
        super.activate(x - getWidth() / 2.0f, y - getHeight() / 2.0f, rot);
    }

    @Override
    public void onExpire() {
        context.getSpawner().releaseMachineGunBullet(this);
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        // Moves speedFactor * speed units per second along heading; rotation is never set.
        setX((float) ((this.speedFactor * this.speed) * Math.cos(this.heading * 0.017453292f) * dt + getX()));
        setY((float) ((this.speedFactor * this.speed) * Math.sin(this.heading * 0.017453292f) * dt + getY()));
    }

    @Override
    public void collide(float dt, ArrayList colliders) {
        int count = colliders.size();
        while (true) {
            count--;
            if (count >= 0) {
                Enemy collider = (Enemy) colliders.get(count);
                if (collidesWith(collider)) {
                    collider.damage(this.damage);
                    context.getSpawner().spawnHitFlash(getCenterX(), getCenterY(), 0);
                    // Released on hit. Return so a pooled bullet cannot strike another enemy in
                    // the same scan.
                    context.getSpawner().releaseMachineGunBullet(this);
                    return;
                }
            } else {
                return;
            }
        }
    }
}
