package app.splinter;

import app.scene.GameScene;
import app.shape.ShapeEffect;
import app.target.Charge;

/**
 * Kind 2, the tank: base cost 5. Its tower fires Vapor shells.
 */
public class Splinter extends Charge {
    public Splinter(GameScene scene, float x, float y) {
        super(scene, x, y, 81.70213f, 80.0f, scene.activity.textures.tankBodyRegion);
        setKind(2, 5.0f);
        addTower(scene.activity.textures.tankTowerRegion, scene.activity.textures.tankBodyRegion);
        this.controller.addChild(new ShapeEffect(scene, 5));
    }

    @Override
    public void die() {
        this.context.getSpawner().burstAimed(getCenterX(), getCenterY(), this);
        this.context.activity.sounds.playTankExplosion();
        this.context.onEnemyUpdate(this);
        this.context.getSpawner().releaseSplinter(this);
    }
}
