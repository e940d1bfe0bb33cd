// Stands in for AndEngine (GLES2): org.andengine.opengl.texture.region.TiledTextureRegion, a region cut into equal tiles row by row.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
    private final TextureRegion mSource;
    private final int mTileColumns;
    private final int mTileRows;

    /** pSource is the whole image; it may still be moved in its atlas. */
    public TiledTextureRegion(final TextureRegion pSource, final int pTileColumns, final int pTileRows) {
        this.mSource = pSource;
        this.mTileColumns = pTileColumns;
        this.mTileRows = pTileRows;
    }

    @Override
    public ITextureRegion getTextureRegion(final int pTileIndex) {
        if (pTileIndex < 0 || pTileIndex >= this.mTileColumns * this.mTileRows) {
            throw new IndexOutOfBoundsException("Tile " + pTileIndex + " of " + this.mTileColumns * this.mTileRows);
        }
        final float tileX = this.mSource.getTextureX() + (pTileIndex % this.mTileColumns) * this.getWidth();
        final float tileY = this.mSource.getTextureY() + (pTileIndex / this.mTileColumns) * this.getHeight();
        return new TextureRegion(this.mSource.getTexture(), tileX, tileY, this.getWidth(), this.getHeight());
    }

    @Override
    public ITexture getTexture() {
        return this.mSource.getTexture();
    }

    /** The size of one tile. */
    @Override
    public float getWidth() {
        return this.mSource.getWidth() / this.mTileColumns;
    }

    @Override
    public float getHeight() {
        return this.mSource.getHeight() / this.mTileRows;
    }
}
