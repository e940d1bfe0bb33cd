package app.util;

import com.privanex.tanksandrock.MainActivity;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;

/**
 * Text placed from an anchor: alignment 1 centres it on the anchor x, 0 puts its left edge there;
 * the anchor y is its top. The anchor is the constructor's position until moveTo changes it.
 */
public class TextLabel extends Text {
    // Room for the longest label shown, "Watch the video and repair the tank".
    private static final int CAPACITY = 64;
    private float anchorX;
    private float anchorY;
    private int alignment;

    public TextLabel(float pX, float pY, CharSequence text, IFont font, MainActivity activity) {
        this(pX, pY, text, font, activity, false);
    }

    // fitText sizes the character buffer to the given text, for texts longer than the default room.
    public TextLabel(float pX, float pY, CharSequence text, IFont font, MainActivity activity, boolean fitText) {
        super(pX, pY, font, text, fitText ? text.length() : CAPACITY, activity.getVertexBufferObjectManager());
        anchorX = pX;
        anchorY = pY;
    }

    public void setText(CharSequence text, int alignment) {
        setText(text);
        this.alignment = alignment;
        place();
    }

    public void moveTo(float x, float y) {
        anchorX = x;
        anchorY = y;
        place();
    }

    private void place() {
        setPosition(alignment == 1 ? anchorX - getWidth() / 2 : anchorX, anchorY);
    }
}
