/*
 * A 12x4 enemy shell that returns to the tank bullet pool when it hits or expires.
 */
package app.fluid;

import app.scene.GameScene;

/**
 * The tank's shell.
 */
public class TankBullet extends EnemyBullet {
    public TankBullet(GameScene ctx, float x, float y) {
        super(ctx, x, y, 12.0f, 4.0f, ctx.activity.textures.tankBulletRegion);
    }

    @Override
    public void onExpire() {
        this.context.getSpawner().releaseTankBullet(this);
    }
}
