package app.brick;

import app.scene.GameScene;
import app.shape.DirectHitWeapon;
import app.target.Enemy;

/**
 * Kind 3, the explosive tank: base cost 8. It drives into the player and blows up there, dealing
 * its weapon's damage.
 */
public class ExplosiveTank extends Enemy {
    public ExplosiveTank(GameScene scene, float x, float y) {
        super(scene, x, y, 36.056337f, 40.0f, scene.activity.textures.explosiveTankBodyRegion);
        setKind(3, 8.0f);
        // The player tank reaches about 80 px from its centre, so within this range they touch.
        this.range = this.baseRange = getWidth() / 2.0f + 80.0f;
        this.weapons.addWeapon(new DirectHitWeapon(scene, 0));
    }

    @Override
    protected void attack(float dt, float distance, float angleToPlayer) {
        if (distance <= this.range) {
            this.context.getPlayer().reduceHealth(this.weapons.getWeapon(0).getDamage());
            die();
        }
    }

    @Override
    public void die() {
        this.context.getSpawner().burstSmallEnemy(getCenterX(), getCenterY(), this);
        this.context.activity.sounds.playTankExplosion();
        this.context.onEnemyUpdate(this);
        this.context.getSpawner().releaseExplosiveTank(this);
    }
}
