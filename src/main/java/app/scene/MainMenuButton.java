/*
 * Touch handler for the main menu's buttons, where type picks the action: 0 builds a fresh
 * GameScene, restores its HUD, switches to it, checks ads, moves the fight music on and starts a
 * new round; 1 updates the upgrade screen's money label and contents before opening it; any other
 * value collects a waiting gift. The gift path reads and writes the owning MainMenuScene's
 * giftReady, giftStartTime and giftAmount, and stores the collection time in settings.
 */
package app.scene;

import com.privanex.tanksandrock.MainActivity;

import app.widgets.IconButton;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

class MainMenuButton extends IconButton {

    /**
     * 0 and 1 are the play and upgrade actions; every other value takes the gift path.
     */
    public final int type;
    final MainMenuScene scene;

    public MainMenuButton(MainMenuScene scene, MainActivity activity, float x, float y, float width, float height, ITextureRegion tr,
                         String label, int type) {

        super(activity, x, y, width, height, tr, label);
        this.type = type;
        this.scene = scene;

    }

    @Override
    public boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        switch (type) {
            case 0:
                // The base handler sees every event, but the action runs only on touch-down; each
                // branch returns true, so the touch is always consumed.
                super.onAreaTouched(sceneTouchEvent, touchAreaLocalX, touchAreaLocalY);
                if (sceneTouchEvent.isActionDown()) {
                    scene.activity.sounds.playUiSound();
                    scene.activity.sceneManager.gameScene = null;
                    scene.activity.sceneManager.gameScene = new GameScene(scene.activity);
                    scene.activity.sceneManager.gameScene.restoreHud();
                    scene.activity.sceneManager.switchScene("gameScene");
                    scene.activity.adManager.checkSceneAds();
                    scene.activity.fightMusic.pauseCurrent();
                    scene.activity.fightMusic.playNext();
                    scene.activity.startNewRound();
                }
                return true;
            case 1:
                super.onAreaTouched(sceneTouchEvent, touchAreaLocalX, touchAreaLocalY);
                if (sceneTouchEvent.isActionDown()) {
                    // The label and contents are refreshed before the switch, so the upgrade
                    // screen opens showing the current money.
                    scene.activity.sceneManager.upgradeScene.moneyLabel.setText("$ " + String.format("%.0f",
                            scene.activity.sceneManager.upgradeScene.activity.progress.getMoney()), 0);
                    scene.activity.sceneManager.upgradeScene.refresh();
                    scene.activity.sceneManager.switchScene("upgradeScene");
                }
                return true;
            default:
                if (sceneTouchEvent.isActionDown()) {
                    // With no gift waiting, only the base handler runs; a ready gift skips it.
                    if (!scene.giftReady) {
                        super.onAreaTouched(sceneTouchEvent, touchAreaLocalX, touchAreaLocalY);
                    } else {
                        scene.giftReady = false;
                        // The same timestamp goes to the scene and to settings.
                        scene.giftStartTime = System.currentTimeMillis();
                        scene.activity.sounds.playCollectItem();
                        scene.activity.progress.addMoney(scene.giftAmount);
                        scene.activity.settings.setTimePresentGifted(scene.giftStartTime);
                        scene.giftAmount = 0;
                        // Runs after giftReady and giftAmount are reset, so the labels show the
                        // collected state.
                        scene.refreshLabels();
                    }
                }
                return true;
        }

    }

}
