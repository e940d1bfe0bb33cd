package app.fluid;

import app.scene.GameScene;
import app.turret.PlayerTank;

/**
 * The rocket tank's rocket. Its lifetime is set to reach the spot the player stood on when it was
 * fired; it bursts there, or on the tank if it meets it first, and damages the tank within the
 * blast.
 */
public class RocketTankBullet extends EnemyBullet {
    private final float blastSize;

    public RocketTankBullet(GameScene ctx, float x, float y) {
        super(ctx, x, y, 17.0f, 5.5f, ctx.activity.textures.rocketTankBulletRegion);
        this.blastSize = 100.0f;
    }

    @Override
    protected void hit(PlayerTank player) {
        onExpire();
    }

    @Override
    public void onExpire() {
        PlayerTank player = this.context.getPlayer();
        this.context.getSpawner().burstRocketTankBullet(getCenterX(), getCenterY(), this.blastSize / 2.0f);
        // Stretched to the blast for the overlap test only, as RocketBullet does.
        setScale(this.blastSize / getWidth(), this.blastSize / getHeight());

        if (player.isAlive() && collidesWith(player)) {
            player.reduceHealth(this.damage);
        }

        setScale(1.0f);
        this.context.activity.sounds.playRocketTankBulletExplosion();
        this.context.getSpawner().releaseRocketTankBullet(this);
    }
}
