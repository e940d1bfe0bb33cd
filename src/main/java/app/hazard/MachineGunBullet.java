package app.hazard;

import java.util.ArrayList;

import app.scene.GameScene;
import app.target.Enemy;
import app.util.ColorParser;

/**
 * Single-hit projectile. It damages the first overlapping charge found and then returns to the
 * pool.
 */
public class MachineGunBullet extends Projectile {
    public MachineGunBullet(GameScene ctx) {
        super(ctx, 0, 0, 8.0f, 8.0f, ctx.activity.textures.circleRegion, ctx.getPlayerWeapons().getChild(0));

        originY = this.controllerRef.getRotation();

        setColor(0.3f, 0.3f, 0.3f);
        setZIndex(3);
        this.scaleX = this.controllerRef.getX();
        this.scaleY = this.controllerRef.getY();
    }

    @Override
    protected void activate(float x, float y, float rot) {
        this.originX = 1.0f;
        this.timeLeft = this.controllerRef.getScale();
        // The lifetime is jittered by an amount tied to 5% of the base value.
        this.timeLeft += ColorParser.randomSpread(this.controllerRef.getScale() * 0.05f);
        this.targetXPos = rot;
        super.activate(x - getWidth() / 2.0f, y - getHeight() / 2.0f, rot);
    }

    @Override
    public void onExpire() {
        context.getSpawner().releaseMachineGunBullet(this);
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        // Moves originX * originY units per second along targetXPos; rotation is never set.
        setX((float) ((this.originX * this.originY) * Math.cos(this.targetXPos * 0.017453292f) * dt + getX()));
        setY((float) ((this.originX * this.originY) * Math.sin(this.targetXPos * 0.017453292f) * dt + getY()));
    }

    @Override
    public void collide(float dt, ArrayList colliders) {
        int count = colliders.size();
        while (true) {
            count--;
            if (count >= 0) {
                Enemy collider = (Enemy) colliders.get(count);
                if (collidesWith(collider)) {
                    collider.damage(this.scaleX);
                    context.getSpawner().spawnHitFlash(getCenterX(), getCenterY(), 0);
                    // Released on hit. Return so a pooled pellet cannot strike another charge in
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
