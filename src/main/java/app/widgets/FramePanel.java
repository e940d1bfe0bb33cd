/*
 * A text label backed by a bevelled grey frame that is drawn once into a sprite batch placed
 * behind the text. It reports every touch as handled and plays the UI sound only when the touch
 * goes down.
 */
package app.widgets;

import com.privanex.tanksandrock.MainActivity;

import app.util.TextLabel;

import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

public class FramePanel extends TextLabel {
    MainActivity activity;
    SpriteBatch batch;

    public FramePanel(float pX, float pY, CharSequence text, IFont font, MainActivity activity) {
        super(pX, pY, text, font, activity);

        this.activity = activity;
        // The frame is static, so per-frame updates of the label and of its batch are skipped.
        setIgnoreUpdate(true);
        setZIndex(1);
        // The capacity of 6 matches the six draws below, which are submitted once.
        batch = new SpriteBatch(activity.textures.uiAtlas, 6, activity.textures.vertexBufferObjectManager);
        // 14.142136 and 28.284271 are 10 * sqrt(2) and 20 * sqrt(2)
        batch.draw(activity.textures.uiRectangleRegion, -14.142136f + getWidth()*0.002f, getHeight()*0.3f/2 + getHeight()*0.0095f, getWidth()+28.284271f - getWidth()*0.002f*2,0.7f*getHeight(), 0,
                0.5f, 0.5f, 0.5f, 1);
        batch.draw(activity.textures.uiRectangleRegion, 0, getHeight()*0.3f/2 - 14.142136f + getHeight()*0.015f, getWidth(),0.7f*getHeight() + 28.284271f, 0,
                0.7f, 0.7f, 0.7f, 1);

        // Four 20x20 squares rotated 45 degrees become diamonds at the corners, at x -10 and
        // width-10 and at y 10 and 0.7*height+10.
        batch.draw(activity.textures.uiRectangleRegion,-10f, 10f, 20f,20f, 45, 0.7f, 0.7f, 0.7f, 1);
        batch.draw(activity.textures.uiRectangleRegion,getWidth()-10f, 10f, 20f,20f, 45, 0.7f, 0.7f, 0.7f, 1);
        batch.draw(activity.textures.uiRectangleRegion,-10f, getHeight()*0.7f + 10f, 20f,20f, 45, 0.7f, 0.7f, 0.7f, 1);
        batch.draw(activity.textures.uiRectangleRegion,getWidth()-10f, getHeight()*0.7f + 10f, 20f,20f, 45, 0.7f, 0.7f, 0.7f, 1);

        batch.submit();
        // A z-index of -1, applied by sortChildren, draws the frame behind the label's text.
        batch.setZIndex(-1);
        this.attachChild(batch);
        batch.setIgnoreUpdate(true);
        sortChildren();
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                 final float pTouchAreaLocalY)
    {
        if (pSceneTouchEvent.isActionDown()) {
            activity.sounds.playUiSound();
        }
        // Returns true for every event, not just action-down, so the touch is always consumed
        // here.
        return true;
    }
}
