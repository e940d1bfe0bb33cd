/*
 * A larger 18x6 enemy shell using the tank bullet texture, released back to its own heavy-tank
 * pool.
 */
package app.fluid;

import app.scene.GameScene;

/**
 * The heavy tank's shell.
 */
public class HeavyTankBullet extends EnemyBullet {
    public HeavyTankBullet(GameScene ctx, float x, float y) {
        super(ctx, x, y, 18.0f, 6.0f, ctx.activity.textures.tankBulletRegion);
    }

    @Override
    public void onExpire() {
        this.context.getSpawner().releaseHeavyTankBullet(this);
    }
}
