/*
 * Shows a stationary warm-tinted light sprite that shrinks from half size to nothing over a
 * randomised life, then returns itself to the Spawner through releaseHalo.
 */
package app.effects;

import app.scene.GameScene;
import app.util.ColorParser;

public class FlashParticle extends BaseParticle {
    public FlashParticle(GameScene scene, float x, float y) {
        super(scene, x, y, 100f, 100f, scene.activity.textures.flashlightRegion);
        setZIndex(4);
        setColor(ColorParser.parse("ffdcbd"));
        lifespan = .45f;
    }

    @Override
    public void onUpdate(float delta) {
        timeLeft -= delta;
        if (timeLeft <= 0) {
            scene.getSpawner().releaseHalo(this);
        } else {
            // Shrink over the remaining life
            setScale((timeLeft / lifespan) * .5f);
        }
    }

    public FlashParticle setLifespan(float mean) {
        // setPositionInitial reuses the current lifespan rather than resetting it, so a mean
        // passed here also becomes the base for timers drawn on later reuse.
        timeLeft = lifespan = mean / 2 + (ColorParser.randomInt(100) / 100f) * mean / 2;
        return this;
    }
    
    @Override
    protected void setPositionInitial(float x, float y, float z) {
        super.setPositionInitial(x - getWidth() / 2f, y - getHeight() / 2f, z);
        timeLeft = (lifespan / 2f) + (ColorParser.randomInt(100) / 100f) * lifespan / 2f;
        // The first update replaces this with half the remaining fraction, for example 0.25 at
        // half of life.
        setScale(1f);
    }
}
