package app.widgets;

import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * One particle slot's sprite batch. It reports its capacity so that a slot about to overflow can
 * be rebuilt larger.
 */
public class ParticleBatch extends SpriteBatch {
    public ParticleBatch(ITexture texture, int capacity, VertexBufferObjectManager vertexBufferObjectManager) {
        super(texture, capacity, vertexBufferObjectManager);
    }

    public int getSlotCapacity() {
        return mCapacity;
    }
}
