/*
 * A main-menu icon button whose type decides the press action: 0 switches to the start scene, 1
 * shows the enemies scene with its max-level label and stats refreshed, any other value starts a
 * WorkerThread. Each touch is first passed to IconButton, and the action runs only on action-down.
 * The scene reference gives access to the activity and its scene manager.
 */
package app.scene;

import com.privanex.tanksandrock.MainActivity;

import app.widgets.IconButton;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

class SceneButton extends IconButton {

    public final int type;
    final MainMenuScene scene;

    public SceneButton(MainMenuScene scene, MainActivity activity, float x, float y, float width, float height, ITextureRegion tr,
                       String label, int type) {

        super(activity, x, y, width, height, tr, label);
        this.type = type;
        this.scene = scene;

    }

    @Override
    public boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        switch (type) {
            case 0:
                // The base handler runs for every touch phase before the action-down check.
                super.onAreaTouched(sceneTouchEvent, touchAreaLocalX, touchAreaLocalY);
                if (sceneTouchEvent.isActionDown()) {
                    scene.activity.sceneManager.switchScene("startScene");
                }
                return true;

            case 1:
                super.onAreaTouched(sceneTouchEvent, touchAreaLocalX, touchAreaLocalY);
                if (sceneTouchEvent.isActionDown()) {
                    // The label is set before switching and refreshStats runs after it, so the
                    // enemies scene shows current progress when entered.
                    scene.activity.sceneManager.enemiesScene.maxLevelLabel.setText("Level " +
                            String.format("%.1f", scene.activity.sceneManager.enemiesScene.activity.progress.getMaxLevel()), 1);
                    scene.activity.sceneManager.switchScene("enemiesScene");
                    scene.activity.sceneManager.enemiesScene.refreshStats();
                }
                return true;
            default:
                // Used by the gift and video buttons, both created with type 2.
                super.onAreaTouched(sceneTouchEvent, touchAreaLocalX, touchAreaLocalY);
                if (sceneTouchEvent.isActionDown()) {
                    WorkerThread thread = new WorkerThread(this);
                    thread.start();
                }
                // All touch phases are consumed, so the touch never reaches areas beneath.
                return true;
        }

    }

}
