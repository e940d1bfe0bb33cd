// Stands in for AndEngine (GLES2): org.andengine.entity.sprite.batch.SpriteBatch, a fixed-capacity batch of quads from one texture.
package org.andengine.entity.sprite.batch;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteBatch extends Shape {
    protected final ITexture mTexture;
    protected final int mCapacity;
    protected final DrawType mDrawType;
    /** Quads drawn since the last submit. */
    protected int mIndex;
    private boolean mDisposed;

    public SpriteBatch(final ITexture pTexture, final int pCapacity, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(0, 0, pTexture, pCapacity, pVertexBufferObjectManager, DrawType.STATIC);
    }

    public SpriteBatch(final ITexture pTexture, final int pCapacity, final VertexBufferObjectManager pVertexBufferObjectManager, final DrawType pDrawType) {
        this(0, 0, pTexture, pCapacity, pVertexBufferObjectManager, pDrawType);
    }

    public SpriteBatch(final float pX, final float pY, final ITexture pTexture, final int pCapacity, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pTexture, pCapacity, pVertexBufferObjectManager, DrawType.STATIC);
    }

    public SpriteBatch(final float pX, final float pY, final ITexture pTexture, final int pCapacity, final VertexBufferObjectManager pVertexBufferObjectManager, final DrawType pDrawType) {
        super(pX, pY, pVertexBufferObjectManager);
        this.mTexture = pTexture;
        this.mCapacity = pCapacity;
        this.mDrawType = pDrawType;
    }

    public void draw(final ITextureRegion pTextureRegion, final float pX, final float pY, final float pWidth, final float pHeight, final float pRotation, final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
        this.draw(pTextureRegion, pX, pY, pWidth, pHeight, pRotation, 1, 1, pRed, pGreen, pBlue, pAlpha);
    }

    public void draw(final ITextureRegion pTextureRegion, final float pX, final float pY, final float pWidth, final float pHeight, final float pRotation, final float pScaleX, final float pScaleY, final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
        if (this.mDisposed) {
            throw new IllegalStateException("This SpriteBatch is disposed.");
        }
        if (this.mIndex >= this.mCapacity) {
            throw new IllegalStateException("This SpriteBatch has already reached its capacity (" + this.mCapacity + ") !");
        }
        // Only the count moves here: position, size, rotation, scale and colour are not used. A
        // region from another texture is also accepted here, where AndEngine throws
        // IllegalArgumentException.
        this.mIndex++;
    }

    /** Without GL the drawn quads go nowhere; the batch starts empty again. */
    public void submit() {
        this.mIndex = 0;
    }

    public void dispose() {
        this.mDisposed = true;
    }
}
