/*
 * Spawns a black 50x50 smoke puff, scattered widely around the given point, that shrinks in both
 * scales over its life and then returns itself to the Spawner.
 */
package app.effects;

import app.scene.GameScene;
import app.util.ColorParser;

public class SmokeParticle extends BaseParticle {
    private float sizeFactor = 1f;

    public SmokeParticle(GameScene scene, float x, float y) {
        super(scene, x, y, 50f, 50f, scene.activity.textures.smokeRegion);
        setZIndex(5);
        setColor(ColorParser.parse("000000"));
        lifespan = .95f;
    }

    @Override
    public void onUpdate(float delta) {
        timeLeft -= delta;
        if (timeLeft <= 0) {
            scene.getSpawner().releaseSmoke(this);
        } else {
            setScale((timeLeft / lifespan) * .4f);
            setUniformScale((timeLeft / lifespan) * sizeFactor);
        }
    }

    @Override
    protected void setPositionInitial(float x, float y, float z) {
        // A jitter of 50, rather than the 5 used by the other particles, scatters these puffs much
        // more widely.
        super.setPositionInitial(
            x + ColorParser.randomSpread(50) - getWidth() / 2f,
            y + ColorParser.randomSpread(50) - getHeight() / 2f,
            z
        );
        timeLeft = (lifespan / 2f) + (ColorParser.randomInt(100) / 100f) * lifespan / 2f;
        // A draw of 30 gives sizeFactor 0.8. onUpdate scales this down by the remaining fraction,
        // so it is the uniform scale the puff shrinks from.
        this.sizeFactor = .5f + ColorParser.randomInt(50) / 100f;
        setUniformScale(sizeFactor);
        setScale(0.4f);
    }
}
