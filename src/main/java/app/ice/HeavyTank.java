/*
 * Builds a large tank enemy with a turret tower and one enemy gun; on death it spawns a large
 * burst, plays the tank explosion, reports itself to the scene and then goes back to the spawner's
 * pool.
 */
package app.ice;

import app.scene.GameScene;
import app.shape.EnemyGun;
import app.target.Enemy;

/**
 * Kind 6, the heavy tank: base cost 30. Its tower fires HeavyTankBullet shells.
 */
public class HeavyTank extends Enemy {
    public HeavyTank(GameScene scene, float x, float y) {
        super(scene, x, y, 111.84466f, 90.0f, scene.activity.textures.heavyTankBodyRegion);
        setKind(6, 30.0f);
        addTower(scene.activity.textures.heavyTankTowerRegion, scene.activity.textures.heavyTankBodyRegion);
        this.weapons.addWeapon(new EnemyGun(scene, 1));
    }

    @Override
    public void die() {
        this.context.getSpawner().burstLargeEnemy(getCenterX(), getCenterY(), this);
        this.context.activity.sounds.playTankExplosion();
        this.context.onEnemyUpdate(this);
        // Release comes last, after the burst has read this tank's centre and the scene has been
        // told of the death.
        this.context.getSpawner().releaseHeavyTank(this);
    }
}
