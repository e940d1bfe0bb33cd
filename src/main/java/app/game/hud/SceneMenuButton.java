/*
 * A HUD icon button whose touch-down action is picked by the code given at construction, after the
 * event has first gone to HudIconButton's handler. Code 0 opens the ad manager with 1, and code 1
 * pauses the game and shows the pause controls. Code 2 stops audio and puts a new GameScene in the
 * scene manager's gameScene before switching to it, and any other code opens the ad manager with
 * 2. Every call returns true.
 */
package app.game.hud;

import app.scene.GameScene;
import app.widgets.HudIconButton;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

class SceneMenuButton extends HudIconButton {
    final GameHud owner;
    public final int action;

    public SceneMenuButton(final GameHud owner, final GameScene gs, float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, float alpha, int action){
        super(gs, pX, pY, pWidth, pHeight, pTextureRegion, alpha);
        this.action = action;
        this.owner = owner;
    }

    /**
     * Same as the first constructor, but also forwards zoom and regionZoom to HudIconButton.
     */
    public SceneMenuButton(final GameHud owner, final GameScene gs, float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, float alpha, float zoom, float regionZoom, int action){
        super(gs, pX, pY, pWidth, pHeight, pTextureRegion, alpha, zoom, regionZoom);
        this.action = action;
        this.owner = owner;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        switch (action) {
            case 0:
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    owner.activity.adManager.open(1);
                }
                break;
            case 1:
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    // Reversed by GameMenuButton's default branch, which unpauses and hides the
                    // same controls.
                    owner.game.setPaused(true);
                    owner.setPausedVisible(true);
                }
                break;
            case 2:
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    game.beginResults();
                    game.resetCamera();
                    owner.activity.sounds.stopLoops();
                    owner.activity.fightMusic.pauseCurrent();
                    owner.activity.sceneManager.gameScene = null;
                    owner.activity.sceneManager.gameScene = new GameScene(owner.activity);
                    // The key names the slot just filled, so the switch targets the fresh scene.
                    owner.activity.sceneManager.nextSceneName = "gameScene";
                    owner.activity.adManager.switchScene();
                }
                break;
            default:
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    // Any code other than 0, 1 or 2, negative ones included, lands here.
                    owner.activity.adManager.open(2);
                }
                break;
        }
        return true;
    }
}
