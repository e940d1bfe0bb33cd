package app.river;

import app.scene.GameScene;
import app.shape.EnemyGun;
import app.target.Enemy;

/**
 * Kind 7, the rocket tank: base cost 45. Its tower fires RocketTankBullet rockets that come down where the
 * player stood.
 */
public class RocketTank extends Enemy {
    public RocketTank(GameScene scene, float x, float y) {
        super(scene, x, y, 115.38461f, 80.0f, scene.activity.textures.rocketTankBodyRegion);
        setKind(7, 45.0f);
        addTower(scene.activity.textures.rocketTankTowerRegion, scene.activity.textures.rocketTankBodyRegion);
        this.weapons.addWeapon(new EnemyGun(scene, 3));
    }

    @Override
    public void die() {
        this.context.getSpawner().burstLargeEnemy(getCenterX(), getCenterY(), this);
        this.context.activity.sounds.playTankExplosion();
        this.context.onEnemyUpdate(this);
        this.context.getSpawner().releaseRocketTank(this);
    }
}
