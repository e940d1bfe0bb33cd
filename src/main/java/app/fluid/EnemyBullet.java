package app.fluid;

import java.util.ArrayList;

import org.andengine.opengl.texture.region.ITextureRegion;

import app.hazard.Projectile;
import app.scene.GameScene;
import app.turret.PlayerTank;
import game.effect.Weapon;

/**
 * An enemy's shell, the mirror of the player's projectiles: it flies along its heading and hits the
 * player tank instead of the enemies. The pool places it; attach then hands it the Weapon that
 * fired it, whose shotSpeed, damage and shotLifetime it takes.
 */
public class EnemyBullet extends Projectile {
    public EnemyBullet(GameScene ctx, float x, float y) {
        this(ctx, x, y, 8.0f, 3.0f, ctx.activity.textures.tankBulletRegion);
    }

    protected EnemyBullet(GameScene ctx, float x, float y, float width, float height, ITextureRegion region) {
        super(ctx, x, y, width, height, region, null);
        setZIndex(3);
    }

    public void attach(Weapon weapon) {
        this.weapon = weapon;
        this.speed = weapon.getShotSpeed();
        this.damage = weapon.getDamage();
        this.timeLeft = weapon.getShotLifetime();
    }

    @Override
    protected void activate(float x, float y, float rot) {
        this.heading = rot;
        setRotation(rot);
        super.activate(x - getWidth() / 2.0f, y - getHeight() / 2.0f, rot);
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        setX((float) (this.speed * Math.cos(this.heading * 0.017453292f) * dt + getX()));
        setY((float) (this.speed * Math.sin(this.heading * 0.017453292f) * dt + getY()));
    }

    @Override
    public void collide(float dt, ArrayList colliders) {
        PlayerTank player = this.context.getPlayer();

        if (player.isAlive() && collidesWith(player)) {
            hit(player);
        }
    }

    protected void hit(PlayerTank player) {
        player.reduceHealth(this.damage);
        this.context.getSpawner().spawnHitFlash(getCenterX(), getCenterY(), 0);
        onExpire();
    }

    @Override
    public void onExpire() {
        this.context.getSpawner().releaseEnemyBullet(this);
    }
}
