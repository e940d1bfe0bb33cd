// Stands in for AndEngine (GLES2): org.andengine.opengl.font.FontManager, keeping which fonts are loaded.
package org.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {
    private final ArrayList<IFont> mFontsLoaded = new ArrayList<IFont>();

    public void loadFont(final IFont pFont) {
        if (!this.mFontsLoaded.contains(pFont)) {
            this.mFontsLoaded.add(pFont);
        }
    }
}
