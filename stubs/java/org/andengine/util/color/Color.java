// Stands in for AndEngine (GLES2): org.andengine.util.color.Color, an RGBA colour with channels from 0 to 1.
package org.andengine.util.color;

public class Color {
    public static final int WHITE_ABGR_PACKED_INT = 0xFFFFFFFF;

    /**
     * Only the four floats are stored; AndEngine's Color also keeps packed ABGR forms, updated on
     * each set.
     */
    private float mRed;
    private float mGreen;
    private float mBlue;
    private float mAlpha;

    public Color(final Color pColor) {
        this.set(pColor);
    }

    public Color(final float pRed, final float pGreen, final float pBlue) {
        this(pRed, pGreen, pBlue, 1);
    }

    public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
        this.set(pRed, pGreen, pBlue, pAlpha);
    }

    public float getRed() {
        return this.mRed;
    }

    public float getGreen() {
        return this.mGreen;
    }

    public float getBlue() {
        return this.mBlue;
    }

    public float getAlpha() {
        return this.mAlpha;
    }

    public void setAlpha(final float pAlpha) {
        this.mAlpha = pAlpha;
    }

    public void set(final float pRed, final float pGreen, final float pBlue) {
        this.mRed = pRed;
        this.mGreen = pGreen;
        this.mBlue = pBlue;
    }

    public void set(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
        this.set(pRed, pGreen, pBlue);
        this.mAlpha = pAlpha;
    }

    public void set(final Color pColor) {
        this.set(pColor.mRed, pColor.mGreen, pColor.mBlue, pColor.mAlpha);
    }
}
