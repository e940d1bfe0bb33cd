// Stands in for AndEngine (GLES2): org.andengine.opengl.texture.region.ITiledTextureRegion.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
    ITextureRegion getTextureRegion(int pTileIndex);
}
