/*
 * A sprite that absorbs touches: it passes each event to Sprite's own handler and takes no action
 * of its own.
 */
package app.game.hud;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class InertSprite extends Sprite {
    private final GameHud host;
    public InertSprite(GameHud host, float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        this.host = host;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.isActionDown()) {
            //no action
        }
        // Returning true for every event reports the touch as consumed, so it does not go on to
        // areas beneath this sprite.
        return true;
    }
}
