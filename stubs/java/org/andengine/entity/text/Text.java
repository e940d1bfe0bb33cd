// Stands in for AndEngine (GLES2): org.andengine.entity.text.Text, a string in a font, sized by measuring it.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
    protected final IFont mFont;
    protected final int mCharactersMaximum;
    protected CharSequence mText;

    /** pCharactersMaximum bounds every text this object is later given. */
    public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, Text.measureWidth(pFont, pText), Text.measureHeight(pFont, pText), pVertexBufferObjectManager);
        this.mFont = pFont;
        this.mCharactersMaximum = pCharactersMaximum;
        this.setText(pText);
    }

    public CharSequence getText() {
        return this.mText;
    }

    /** Width and height follow the new text; the centres keep where they were set. */
    public void setText(final CharSequence pText) {
        if (pText.length() > this.mCharactersMaximum) {
            throw new IllegalArgumentException("Text '" + pText + "' has more than " + this.mCharactersMaximum + " characters.");
        }
        this.mText = pText;
        this.setSize(Text.measureWidth(this.mFont, pText), Text.measureHeight(this.mFont, pText));
    }

    private static float measureWidth(final IFont pFont, final CharSequence pText) {
        float width = 0;
        for (final String line : pText.toString().split("\n", -1)) {
            width = Math.max(width, pFont.measureText(line));
        }
        return width;
    }

    private static float measureHeight(final IFont pFont, final CharSequence pText) {
        return pText.toString().split("\n", -1).length * pFont.getLineHeight();
    }
}
