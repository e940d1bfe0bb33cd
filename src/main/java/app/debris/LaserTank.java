package app.debris;

import org.andengine.entity.sprite.Sprite;

import app.scene.GameScene;
import app.shape.EnemyGun;
import app.target.Enemy;

/**
 * Kind 5, the laser tank: base cost 20. Within range its tower holds a beam on the player,
 * dealing its weapon's damagePerSecond, with the laser loop playing.
 */
public class LaserTank extends Enemy {
    /**
     * The beam, drawn from the tower's muzzle to the player; shown only while it burns.
     */
    public Sprite beam;

    public LaserTank(GameScene scene, float x, float y) {
        super(scene, x, y, 80.9486f, 80.0f, scene.activity.textures.laserTankBodyRegion);
        setKind(5, 20.0f);
        addTower(scene.activity.textures.laserTankTowerRegion, scene.activity.textures.laserTankBodyRegion);
        this.beam = new Sprite(this.tower.getWidth(), this.tower.getHeight() / 2.0f - 3.0f, 1.0f, 6.0f, scene.activity.textures.laserBulletRegion, scene.activity.textures.vertexBufferObjectManager);
        // It grows from its left end, one pixel wide and stretched to the player.
        this.beam.setScaleCenter(0.0f, 3.0f);
        this.beam.setVisible(false);
        this.tower.attachChild(this.beam);
        this.weapons.addWeapon(new EnemyGun(scene, 4));
    }

    @Override
    protected void attack(float dt, float distance, float angleToPlayer) {
        this.beam.setVisible(distance <= this.range);

        if (distance <= this.range) {
            // The muzzle is half the tower's width from the centre, so the rest reaches the player.
            this.beam.setScaleX(distance - this.tower.getWidth() / 2.0f);
            this.context.getPlayer().reduceHealth(this.weapons.getWeapon(0).getDamagePerSecond() * dt);
            this.context.activity.sounds.incrementLaserCount();
        }
    }

    @Override
    public void die() {
        this.context.getSpawner().burstMediumEnemy(getCenterX(), getCenterY(), this);
        this.context.activity.sounds.playTankExplosion();
        this.context.onEnemyUpdate(this);
        this.context.getSpawner().releaseLaserTank(this);
    }
}
