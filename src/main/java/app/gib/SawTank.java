package app.gib;

import org.andengine.entity.sprite.Sprite;

import app.scene.GameScene;
import app.shape.EnemyGun;
import app.target.Enemy;

/**
 * Kind 4, the saw tank: base cost 14. It drives into the player and saws it while they touch,
 * dealing its weapon's damagePerSecond, with the saw loop playing.
 */
public class SawTank extends Enemy {
    private Sprite disc;

    public SawTank(GameScene scene, float x, float y) {
        super(scene, x, y, 129.59184f, 80.0f, scene.activity.textures.sawTankBodyRegion);
        setKind(4, 14.0f);
        // The player tank reaches about 80 px from its centre, so within this range they touch.
        this.range = this.baseRange = getWidth() / 2.0f + 80.0f;
        float size = scene.activity.textures.sawTankDiscRegion.getWidth() * getWidth() / scene.activity.textures.sawTankBodyRegion.getWidth();
        // The disc sits on the front edge.
        this.disc = new Sprite(getWidth() - size / 2.0f, (getHeight() - size) / 2.0f, size, size, scene.activity.textures.sawTankDiscRegion, scene.activity.textures.vertexBufferObjectManager);
        attachChild(this.disc);
        this.weapons.addWeapon(new EnemyGun(scene, 2));
    }

    @Override
    protected void attack(float dt, float distance, float angleToPlayer) {
        if (distance <= this.range) {
            this.context.getPlayer().reduceHealth(this.weapons.getWeapon(0).getDamagePerSecond() * dt);
            this.disc.setRotation(this.disc.getRotation() + 720.0f * dt);
            this.context.activity.sounds.incrementSawCount();
        }
    }

    @Override
    public void die() {
        this.context.getSpawner().burstMediumEnemy(getCenterX(), getCenterY(), this);
        this.context.activity.sounds.playTankExplosion();
        this.context.onEnemyUpdate(this);
        this.context.getSpawner().releaseSawTank(this);
    }
}
