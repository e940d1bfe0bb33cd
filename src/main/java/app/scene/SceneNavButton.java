/*
 * Text-framed button on the start scene. On a press it switches to the main menu when action is 0,
 * or to the settings scene for any other value, and refreshes ads after either switch.
 */
package app.scene;

import app.widgets.FramePanel;

import com.privanex.tanksandrock.MainActivity;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

class SceneNavButton extends FramePanel {
    final StartScene owner;
    public final int action;
    public SceneNavButton(StartScene scene, float pX, float pY, CharSequence text, IFont
            font, MainActivity activity, int action){
        super(pX, pY, text, font, activity);
        this.action=action;
        this.owner = scene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                 float pTouchAreaLocalY) {
        // super.onAreaTouched runs for every event whatever the action, but the switch happens
        // only on action down, and true is always returned so the touch is consumed.
        switch(this.action){
            case 0: {
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    // The main menu's labels are refreshed before it becomes the active scene.
                    owner.activity.sceneManager.mainMenuScene.refreshLabels();
                    owner.activity.sceneManager.switchScene("mainMenuScene");
                    owner.activity.refreshAds();
                }
                return true;
            }
            default: {
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    owner.activity.sceneManager.switchScene("settingsScene");
                    owner.activity.refreshAds();
                }
                return true;
            }
        }
    }
}
