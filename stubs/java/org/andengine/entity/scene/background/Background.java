// Stands in for AndEngine (GLES2): org.andengine.entity.scene.background.Background, a plain colour behind the scene.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
    private final Color mColor;

    public Background(final float pRed, final float pGreen, final float pBlue) {
        this.mColor = new Color(pRed, pGreen, pBlue);
    }

    public Background(final Color pColor) {
        this.mColor = new Color(pColor);
    }
}
