/*
 * Builds an enemy with an 81.7 by 80 body, a tower and one type-5 EnemyGun, which fires 40 damage
 * every 2 seconds with spread 12. Its die notifies the scene before calling releaseTank, which
 * recycles the tank and removes it from the enemy list.
 */
package app.splinter;

import app.scene.GameScene;
import app.shape.EnemyGun;
import app.target.Enemy;

/**
 * Kind 2, the tank: base cost 5. Its tower fires TankBullet shells.
 */
public class Tank extends Enemy {
    public Tank(GameScene scene, float x, float y) {
        super(scene, x, y, 81.70213f, 80.0f, scene.activity.textures.tankBodyRegion);
        setKind(2, 5.0f);
        addTower(scene.activity.textures.tankTowerRegion, scene.activity.textures.tankBodyRegion);
        this.weapons.addWeapon(new EnemyGun(scene, 5));
    }

    @Override
    public void die() {
        this.context.getSpawner().burstSmallEnemy(getCenterX(), getCenterY(), this);
        this.context.activity.sounds.playTankExplosion();
        this.context.onEnemyUpdate(this);
        this.context.getSpawner().releaseTank(this);
    }
}
