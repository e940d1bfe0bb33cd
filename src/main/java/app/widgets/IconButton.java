/*
 * Builds a bevelled button face from seven batch drawings, all sized from the button's height. An
 * icon fills the upper part and a text label sits under it, scaled to the same height. The
 * z-indices 1, 2 and 3 with sortChildren stack the frame, icon and label in that order. A
 * touch-down plays the UI sound, and every touch is reported as handled.
 */
package app.widgets;

import com.privanex.tanksandrock.MainActivity;

import app.util.TextLabel;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Invisible panel (alpha 0) carrying a framed batch background, a centered icon and a label
 * under it.
 */
public class IconButton extends Sprite {
    MainActivity activity;
    SpriteBatch batch;
    Sprite icon;
    TextLabel label;
    float cornerSize;
    float edgeInset;
    /**
     * The icon takes 1-ratio of the inner height, and the label is scaled by ratio times the
     * height.
     */
    float ratio = 0.2f;
    float width, height;

    public IconButton(MainActivity activity, float pX, float pY, float width, float height, ITextureRegion region, String text) {
        super(pX,pY, width, height, activity.textures.uiRectangleRegion, activity.textures.vertexBufferObjectManager);
        setAlpha(0f);
        cornerSize = 20;
        edgeInset = 5;
        batch = new SpriteBatch(0f, 0f, activity.textures.uiAtlas, 7, activity.textures.vertexBufferObjectManager);
        batch.setZIndex(1);
        attachChild(batch);
        setZIndex(1);
        this.width = width;
        this.height = height;
        this.activity = activity;
        cornerSize = height/5;
        // This is half the diagonal of a corner square rotated 45 degrees. For example, height 100
        // gives cornerSize 20 and edgeInset about 14.14, so each corner diamond is centred at that
        // inset.
        edgeInset = (float)(Math.sqrt(2) * cornerSize / 2);
        // A wide strip inset vertically, a tall strip inset horizontally and an inner face
        // overlap, and with the four diamonds below they form a frame with cut corners.
        batch.draw(this.activity.textures.uiRectangleRegion,0,edgeInset,this.width,this.height-edgeInset*2,0,
                0.5f,0.5f, 0.5f, 1);
        batch.draw(this.activity.textures.uiRectangleRegion,edgeInset,0,this.width-2*edgeInset,this.height,0,
                0.7f,0.7f, 0.7f, 1);
        batch.draw(this.activity.textures.uiRectangleRegion,edgeInset,edgeInset,this.width-2*edgeInset,this.height-2*edgeInset, 0,
                0.65f,0.65f, 0.65f, 1);
        batch.draw(this.activity.textures.uiRectangleRegion, edgeInset-cornerSize/2,edgeInset-cornerSize/2,
                cornerSize, cornerSize, 45,
                0.7f,0.7f, 0.7f, 1);
        batch.draw(this.activity.textures.uiRectangleRegion, this.width - edgeInset-cornerSize/2, edgeInset-cornerSize/2,
                cornerSize, cornerSize, 45,
                0.7f,0.7f, 0.7f, 1);
        batch.draw(this.activity.textures.uiRectangleRegion, edgeInset-cornerSize/2, this.height-edgeInset-cornerSize/2,
                cornerSize, cornerSize, 45,
                0.7f,0.7f, 0.7f, 1);
        batch.draw(this.activity.textures.uiRectangleRegion, this.width - edgeInset-cornerSize/2, this.height-edgeInset-cornerSize/2,
                cornerSize, cornerSize, 45,
                0.7f,0.7f, 0.7f, 1);

        batch.submit();
        setIgnoreUpdate(true);
        // For height 100, this is (100 - 28.28) * 0.8, about 57.4, and the icon is centred
        // horizontally starting at edgeInset.
        float iconSize = (height - edgeInset*2)*(1f-ratio);
        icon = new Sprite(this.width/2 - iconSize/2, edgeInset, iconSize, iconSize, region, activity.textures.vertexBufferObjectManager);
        icon.setZIndex(2);
        attachChild(icon);
        // Starts at the icon's bottom edge, horizontally centered.
        label = new TextLabel(this.width/2, icon.getY() + icon.getHeight(), text, this.activity.textures.font, this.activity);
        // For example, height 100 gives a label scale of 0.2.
        label.setScale(ratio*this.height / 100f);
        label.setText(text,1);
        attachChild(label);
        label.setZIndex(3);
        // Skew is centred so that skewing the button keeps its middle fixed.
        this.setSkewCenter(this.width / 2, this.height / 2);
        sortChildren();
    }

    public TextLabel getLabel() { return label; }

    public Sprite getIcon() {
        return icon;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                 final float pTouchAreaLocalY)
    {
        if (pSceneTouchEvent.isActionDown()) {
            activity.sounds.playUiSound();
        }
        // Touches other than action-down produce no sound but are still consumed.
        return true;
    }

}
