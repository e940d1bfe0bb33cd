package app.ice;

import app.scene.GameScene;
import app.shape.ShapeEffect;
import app.target.Charge;

/**
 * Kind 6, the heavy tank: base cost 30. Its tower fires Mist shells.
 */
public class IceTile extends Charge {
    public IceTile(GameScene scene, float x, float y) {
        super(scene, x, y, 111.84466f, 90.0f, scene.activity.textures.heavyTankBodyRegion);
        setKind(6, 30.0f);
        addTower(scene.activity.textures.heavyTankTowerRegion, scene.activity.textures.heavyTankBodyRegion);
        this.controller.addChild(new ShapeEffect(scene, 1));
    }

    @Override
    public void die() {
        this.context.getSpawner().burstCharged(getCenterX(), getCenterY(), this);
        this.context.activity.sounds.playTankExplosion();
        this.context.onEnemyUpdate(this);
        this.context.getSpawner().releaseScrap(this);
    }
}
