// Stands in for AndEngine (GLES2): org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory, regions sized from image assets.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

public final class BitmapTextureAtlasTextureRegionFactory {
    private BitmapTextureAtlasTextureRegionFactory() {
    }

    /** A region of the image's size, placed in the atlas when it is built; an unreadable asset is logged and gives 0x0. */
    public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final AssetManager pAssetManager, final String pAssetPath) {
        int[] size = { 0, 0 };
        try {
            size = BitmapTexture.readSize(() -> pAssetManager.open(pAssetPath));
        } catch (final IOException e) {
            Debug.e(new IOException("Failed loading asset: " + pAssetPath, e));
        }
        final TextureRegion textureRegion = new TextureRegion(pBuildableBitmapTextureAtlas, 0, 0, size[0], size[1]);
        pBuildableBitmapTextureAtlas.addTextureAtlasSource(textureRegion);
        return textureRegion;
    }

    /** The image cut into pTileColumns x pTileRows equal tiles. */
    public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pTileColumns, final int pTileRows) {
        return new TiledTextureRegion(BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableBitmapTextureAtlas, pAssetManager, pAssetPath), pTileColumns, pTileRows);
    }
}
