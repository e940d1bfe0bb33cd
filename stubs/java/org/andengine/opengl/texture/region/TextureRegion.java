// Stands in for AndEngine (GLES2): org.andengine.opengl.texture.region.TextureRegion, a rectangle of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
    protected final ITexture mTexture;
    protected float mTextureX;
    protected float mTextureY;
    protected final float mWidth;
    protected final float mHeight;

    public TextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight) {
        this.mTexture = pTexture;
        this.mTextureX = pTextureX;
        this.mTextureY = pTextureY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    @Override
    public ITexture getTexture() {
        return this.mTexture;
    }

    public float getTextureX() {
        return this.mTextureX;
    }

    public float getTextureY() {
        return this.mTextureY;
    }

    /**
     * Only moves the rectangle; AndEngine's TextureRegion also recomputes its UV coordinates here,
     * while this stub keeps no UVs.
     */
    public void setTexturePosition(final float pTextureX, final float pTextureY) {
        this.mTextureX = pTextureX;
        this.mTextureY = pTextureY;
    }

    @Override
    public float getWidth() {
        return this.mWidth;
    }

    @Override
    public float getHeight() {
        return this.mHeight;
    }
}
