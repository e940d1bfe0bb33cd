package app.game.hud;

import app.util.Screen;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

class SplitTouchListener implements IOnSceneTouchListener {
    private final GameHud host;
    SplitTouchListener(GameHud host) {
        this.host = host;
    }
    // A touch-down goes to the half of the screen it starts in; every other event goes to both halves.
    @Override
    public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
        if (pSceneTouchEvent.isActionDown()) {
            // The midpoint goes to aimStick. With cameraWidth 800, x = 400 goes to aimStick and
            // x = 399.9 goes to moveStick.
            if (pSceneTouchEvent.getX() < Screen.cameraWidth / 2.0F) {
                host.moveStick.onTouch(pSceneTouchEvent);
            }
            else {
                host.aimStick.onTouch(pSceneTouchEvent);
            }
        } else {
            host.moveStick.onTouch(pSceneTouchEvent);
            host.aimStick.onTouch(pSceneTouchEvent);
        }
        // The event is always consumed.
        return true;
    }
}
