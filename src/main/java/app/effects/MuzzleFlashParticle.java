/*
 * Flashes a small 8x8 circle at a random rotation for a few hundredths of a second. It neither
 * moves nor scales, and only counts down before it returns to the Spawner.
 */
package app.effects;

import app.scene.GameScene;
import app.util.ColorParser;

public class MuzzleFlashParticle extends BaseParticle {
    public MuzzleFlashParticle(GameScene scene, float x, float y) {
        super(scene, x, y, 8f, 8f, scene.activity.textures.circleRegion);
        setZIndex(5);
        lifespan = .04f;
    }

    @Override
    public void onUpdate(float delta) {
        timeLeft -= delta;
        if (timeLeft <= 0) {
            scene.getSpawner().releaseMuzzleFlash(this);
        }
    }
    
    @Override
    protected void setPositionInitial(float x, float y, float z) {
        // Offsets by half of 8 to centre the flash.
        super.setPositionInitial(x - 4f, y - 4f, z);
        // With lifespan 0.04 the timer lies between 0.02 and 0.04 seconds, which at 60 frames per
        // second is about one or two frames.
        timeLeft = (lifespan / 2f) + (ColorParser.randomInt(100) / 100f) * lifespan / 2f;
        setRotation(ColorParser.randomInt(360));
    }
}
