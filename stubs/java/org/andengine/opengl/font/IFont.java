// Stands in for AndEngine (GLES2): org.andengine.opengl.font.IFont.
package org.andengine.opengl.font;

public interface IFont {
    void load();

    float getLineHeight();

    /** The advance width of one line of text. */
    float measureText(CharSequence pText);
}
