/*
 * Shows a stationary pale-yellow light sprite at z 7, above the other effects here, that shrinks
 * from half size to zero over a short life, then returns itself to the Spawner.
 */
package app.effects;

import app.scene.GameScene;
import app.util.ColorParser;

public class GlowParticle extends BaseParticle {
    public GlowParticle(GameScene scene, float x, float y) {
        super(scene, x, y, 100f, 100f, scene.activity.textures.flashlightRegion);
        setZIndex(7);
        setColor(ColorParser.parse("f5f7c1"));
        lifespan = .25f;
    }

    @Override
    public void onUpdate(float delta) {
        timeLeft -= delta;
        if (timeLeft <= 0) {
            scene.getSpawner().releaseGlow(this);
        } else {
            // Shrink over the remaining life
            setScale((timeLeft / lifespan) * .5f);
        }
    }
    
    @Override
    protected void setPositionInitial(float x, float y, float z) {
        super.setPositionInitial(x - getWidth() / 2f, y - getHeight() / 2f, z);
        // With the fixed 0.25 lifespan, a draw of 60 gives 0.125 + 0.6 * 0.125 = 0.2 seconds.
        timeLeft = (lifespan / 2f) + (ColorParser.randomInt(100) / 100f) * lifespan / 2f;
        setScale(1f);
    }
}
