package app.effects;

import app.scene.GameScene;
import app.sprite.ScaledSprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BaseParticle extends ScaledSprite {
    /**
     * Both in seconds; subclasses subtract each frame's delta from timeLeft and hand themselves
     * back to the scene's Spawner once it reaches zero.
     */
    protected float lifespan = 1f, timeLeft = 1f;

    public BaseParticle(GameScene scene, float x, float y, float w, float h,
    ITextureRegion texRegion) {
        super(scene, x, y, w, h, texRegion);
    }
}
