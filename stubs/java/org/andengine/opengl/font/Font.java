// Stands in for AndEngine (GLES2): org.andengine.opengl.font.Font, a typeface at a size and colour; without glyph rendering each character advances half the size.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font implements IFont {
    private static final float CHARACTER_ADVANCE_PER_SIZE = 0.5f;

    private final FontManager mFontManager;
    private final ITexture mTexture;
    private final float mSize;
    private final int mColorARGBPackedInt;

    public Font(final FontManager pFontManager, final ITexture pTexture, final float pSize, final int pColorARGBPackedInt) {
        this.mFontManager = pFontManager;
        this.mTexture = pTexture;
        this.mSize = pSize;
        this.mColorARGBPackedInt = pColorARGBPackedInt;
    }

    @Override
    public void load() {
        this.mTexture.load();
        this.mFontManager.loadFont(this);
    }

    @Override
    public float getLineHeight() {
        return this.mSize;
    }

    @Override
    public float measureText(final CharSequence pText) {
        return pText.length() * this.mSize * CHARACTER_ADVANCE_PER_SIZE;
    }
}
