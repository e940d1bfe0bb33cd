package app.shrapnel;

import app.scene.GameScene;
import app.shape.DirectHitWeapon;
import app.target.Enemy;

/**
 * Kind 0, the quad: base cost 1. Its twin guns fire from its centre, one side and then the other.
 */
public class Quad extends Enemy {
    public Quad(GameScene scene, float x, float y) {
        super(scene, x, y, 61.349693f, 50.0f, scene.activity.textures.quadBodyRegion);
        setKind(0, 1.0f);
        this.weapons.addWeapon(new DirectHitWeapon(scene, 1));
    }

    @Override
    public void die() {
        this.context.getSpawner().burstSmallEnemy(getCenterX(), getCenterY(), this);
        this.context.activity.sounds.playTankExplosion();
        this.context.onEnemyUpdate(this);
        this.context.getSpawner().releaseQuad(this);
    }
}
