/*
 * Puffs a small smoke sprite at z 2 that appears at zero uniform scale and grows toward
 * scaleFactor while its other scale falls, then returns to the Spawner.
 */
package app.effects;

import app.scene.GameScene;
import app.util.ColorParser;

public class RocketExhaustParticle extends BaseParticle {

    private float scaleFactor = 1.0f;

    public RocketExhaustParticle(GameScene scene, float x, float y) {
        super(scene, x, y, 15f, 15f, scene.activity.textures.smokeRegion);
        setZIndex(2);
        lifespan = .85f;
    }

    @Override
    public void onUpdate(float delta) {
        timeLeft -= delta;
        if (timeLeft <= 0) {
            scene.getSpawner().releaseRocketExhaust(this);
        } else {
            setScale((timeLeft / lifespan) * .7f);
            // Uniform scale rises as life runs out. With scaleFactor 1.1 and half of life left it
            // is 0.55, and it nears 1.1 at the end.
            setUniformScale(scaleFactor - (timeLeft / lifespan) * scaleFactor);
        }
    }

    @Override
    protected void setPositionInitial(float x, float y, float f) {
        x = x + ColorParser.randomSpread(5f) - getWidth() / 2f;
        y = y + ColorParser.randomSpread(5f) - getHeight() / 2f;

        // The random part spans only a quarter of lifespan, so timers run from 0.425 to about 0.64
        // seconds, and a puff starts with no more than about three quarters of its life left.
        timeLeft = (lifespan / 2f) + (ColorParser.randomInt(100) / 100f) * lifespan / 4f;
        scaleFactor = 1.0f + (ColorParser.randomInt(20) / 100f); // 1.0 to 1.19
        setUniformScale(0f); // start at 0% scale
        setScale(0.7f);

        // The jittered position is computed into the parameters and passed on after the scale
        // setup, which does not depend on it.
        super.setPositionInitial(x, y, f);
    }
}
