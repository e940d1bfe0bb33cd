// Stands in for AndEngine (GLES2): org.andengine.opengl.font.FontFactory.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.ITexture;

public final class FontFactory {
    private FontFactory() {
    }

    /** Glyphs are not rendered here, so the asset and anti-aliasing are not used. */
    public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColorARGBPackedInt) {
        return new Font(pFontManager, pTexture, pSize, pColorARGBPackedInt);
    }
}
