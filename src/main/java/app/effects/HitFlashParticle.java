/*
 * A tiny flash sprite that never moves and only lives out a short timer. setPositionInitial
 * jitters it by up to 5 px, rolls its life and a random angle, and onUpdate counts that life down
 * and gives the sprite back through releaseHitFlash once it reaches zero.
 */
package app.effects;

import app.scene.GameScene;
import app.util.ColorParser;

public class HitFlashParticle extends BaseParticle {
    public HitFlashParticle(GameScene scene, float x, float y) {
        super(scene, x, y, 12f, 12f, scene.activity.textures.circleRegion);
        setZIndex(5);
        lifespan = .05f;
    }

    @Override
    public void onUpdate(float delta) {
        timeLeft -= delta;
        if (timeLeft <= 0) {
            scene.getSpawner().releaseHitFlash(this);
        }
    }
    
    @Override
    protected void setPositionInitial(float x, float y, float z) {
        // The offset is applied to (x, y) directly, without subtracting half the size.
        super.setPositionInitial(x + ColorParser.randomSpread(5f), y + ColorParser.randomSpread(5f), z);
        // .025 to about .05s.
        timeLeft = (lifespan / 2f) + (ColorParser.randomInt(100) / 100f) * lifespan / 2f;
        setRotation(ColorParser.randomInt(360));
    }
}
