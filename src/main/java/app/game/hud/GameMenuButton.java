/*
 * Dispatches a HUD icon button's touches by the action code fixed at construction. Each branch
 * first hands the event to HudIconButton's handler, then acts only on touch-down. Code 0 shows the
 * owner's result, 1 zooms the game out, 2 ends the match and returns to the main menu, and any
 * other code resumes play. The game field these branches use is inherited, since this class does
 * not declare it.
 */
package app.game.hud;

import app.scene.GameScene;
import app.widgets.HudIconButton;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

class GameMenuButton extends HudIconButton {
    /**
     * GameHud reached for showResult, setPausedVisible and its activity's sound, music, scene and
     * ad managers.
     */
    final GameHud owner;
    public final int action;

    public GameMenuButton(final GameHud owner, final GameScene gs, float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, float alpha, int action){
        super(gs, pX, pY, pWidth, pHeight, pTextureRegion, alpha);
        this.action = action;
        this.owner = owner;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        switch (action) {
            case 0:
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    owner.showResult();
                }
                break;
            case 1:
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    game.zoomOut();
                }
                break;
            case 2:
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    // Stops looping sounds and pauses the fight music before the scene switch,
                    // after beginning results and resetting the camera.
                    game.beginResults();
                    game.resetCamera();
                    owner.activity.sounds.stopLoops();
                    owner.activity.fightMusic.pauseCurrent();
                    // The main menu labels are refreshed and the scene chosen by key.
                    // SceneMenuButton code 2 builds a new GameScene instead.
                    owner.activity.sceneManager.mainMenuScene.refreshLabels();
                    owner.activity.sceneManager.nextSceneName = "mainMenuScene";
                    owner.activity.adManager.switchScene();
                }
                break;
            default:
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    // Undoes SceneMenuButton code 1, which pauses the game and shows the pause
                    // controls.
                    game.setPaused(false);
                    owner.setPausedVisible(false);
                }
                break;
        }
        // Every event, including moves and releases, is reported as handled.
        return true;
    }
}
