/*
 * Tests leaving a battle and the back key on each screen. The battle test pauses at the top-left
 * corner, taps the leave control, and measures the loading bar in scene coordinates while an
 * interstitial ad is pending. Running the engine 10 s then returns to the hub. Back finishes the
 * activity from the start screen and the promo scene; on every other screen assertBackIgnored
 * checks that the shown scene and the finishing state stay the same.
 */
package app.scene;

import static app.scene.Screens.run;
import static app.scene.Screens.shown;
import static app.scene.Screens.start;
import static app.scene.Screens.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.privanex.tanksandrock.MainActivity;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.Screen;

/** The loading scene between a battle and the hub, and the back key on each screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class LeavingTest {

    @Test
    public void theLoadingBarRunsDownWhileTheAdAfterABattleShows() {
        MainActivity activity = start();
        tap(activity, activity.sceneManager.startScene.playButton);
        tap(activity, activity.sceneManager.mainMenuScene.playButton);
        // Remote config lets a full-screen ad show at any time.
        activity.interstitialPeriod = 0;
        // A touch near the top-left corner pauses the battle.
        tap(activity, 30, 50);
        // The pause menu's leave control, left of centre at y 300; MainMenuSceneTest taps the same
        // point.
        tap(activity, Screen.cameraWidth / 2 - 100, 300);
        LoadingScene loading = activity.sceneManager.loadingInGameScene;
        assertSame(loading, shown(activity));
        // getWidth is the bar's unscaled local width, so it keeps the full length while shownWidth
        // measures the scaled one.
        float full = loading.progressBar.getWidth();
        // A shorter shown width means the bar has already started running down.
        assertTrue(shownWidth(loading) < full);
        // The ad waits 0.8 s of real time before it shows, then closes.
        run(10);
        assertSame(activity.sceneManager.mainMenuScene, shown(activity));
    }

    @Test
    public void backLeavesFromTheStartScreen() {
        MainActivity activity = start();
        // On the start screen, back finishes the activity instead of changing scenes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesFromThePromoScene() {
        MainActivity activity = start();
        tap(activity, activity.sceneManager.startScene.similarAppsButton);
        assertSame(activity.sceneManager.homeAdsScene, shown(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backDoesNothingOnTheOtherScreens() {
        MainActivity activity = start();
        // Each step opens a screen, checks that back is ignored there, then leaves by the screen's
        // own menu button: settings, hub, upgrade shop, enemies, and finally a battle.
        tap(activity, activity.sceneManager.startScene.settingsButton);
        assertBackIgnored(activity);
        tap(activity, activity.sceneManager.settingsScene.menuButton);
        tap(activity, activity.sceneManager.startScene.playButton);
        assertBackIgnored(activity);
        tap(activity, activity.sceneManager.mainMenuScene.upgradeButton);
        assertBackIgnored(activity);
        tap(activity, activity.sceneManager.upgradeScene.menuButton);
        tap(activity, activity.sceneManager.mainMenuScene.enemiesButton);
        assertBackIgnored(activity);
        tap(activity, activity.sceneManager.enemiesScene.menuButton);
        tap(activity, activity.sceneManager.mainMenuScene.playButton);
        assertBackIgnored(activity);
    }

    /**
     * Records the shown scene, presses back, then compares both the scene and the finishing flag.
     */
    private static void assertBackIgnored(MainActivity activity) {
        Scene before = shown(activity);
        activity.onBackPressed();
        // Runs the engine briefly so that a scene change posted by back would have landed before
        // the comparison.
        run(0.1f);
        assertSame(before, shown(activity));
        assertFalse(activity.isFinishing());
    }

    // The bar shrinks toward its right edge, which stays put.
    private static float shownWidth(LoadingScene loading) {
        // Converting both local ends to scene coordinates takes in any scale on the bar; for
        // example, a 400-wide bar at scale 0.5 measures 200.
        float[] left = loading.progressBar.convertLocalToSceneCoordinates(0, 0);
        float[] right = loading.progressBar.convertLocalToSceneCoordinates(loading.progressBar.getWidth(), 0);
        return right[0] - left[0];
    }
}
