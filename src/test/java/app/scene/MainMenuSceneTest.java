/*
 * Tests the hub reached from the start screen's play button. One test wins a battle by damaging
 * the first enemy until the score reaches 2, leaves through the pause menu, and compares the hub
 * labels with the progress values. Others check that each control lies on screen and where play,
 * upgrade, enemies and menu lead. The gift and video tests check the payout, the countdown text,
 * the saved start time, and the icon colour before and after the cooldown.
 */
package app.scene;

import static app.scene.Screens.run;
import static app.scene.Screens.saved;
import static app.scene.Screens.shown;
import static app.scene.Screens.start;
import static app.scene.Screens.tap;
import static app.scene.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.privanex.tanksandrock.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.target.Enemy;
import app.util.Screen;
import app.widgets.IconButton;

/** The hub: its labels, and where each of its controls leads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class MainMenuSceneTest {

    /**
     * The hub shows after the start screen's play button, so each test reaches it this way.
     */
    private static MainMenuScene hub(MainActivity activity) {
        tap(activity, activity.sceneManager.startScene.playButton);
        return activity.sceneManager.mainMenuScene;
    }

    @Test
    public void moneyAndLevelLabelsAreFreshAfterABattle() {
        MainActivity activity = start();
        MainMenuScene hub = hub(activity);
        tap(activity, hub.playButton);
        // After play the shown scene is the battle, cast to read its score and enemies.
        GameScene battle = (GameScene) shown(activity);
        // Each pass deals 1000 damage to the enemy at index 0, then runs 0.1 s so the engine can
        // remove it and count the kill; this needs an enemy at index 0 on every pass.
        while (battle.getScore() < 2) {
            ((Enemy) battle.getEnemies().get(0)).damage(1000);
            run(0.1f);
        }
        // Pause, then leave for the hub.
        tap(activity, 30, 50);
        tap(activity, Screen.cameraWidth / 2 - 100, 300);
        // One second lets the loading scene finish and hand back to the hub.
        run(1);
        assertSame(hub, shown(activity));
        assertTrue(activity.progress.getMoney() >= 2);
        // The labels are formatted from the live progress: money 2.0 gives "$ 2", and max level 1
        // gives "Level 1.0".
        assertTrue(texts(hub).contains(String.format("$ %.0f", activity.progress.getMoney())));
        assertTrue(texts(hub).contains(String.format("Level %.1f", activity.progress.getMaxLevel())));
    }

    @Test
    public void everyControlIsOnTheScreen() {
        MainActivity activity = start();
        MainMenuScene hub = hub(activity);
        // All six hub controls are checked by their centre points in scene coordinates.
        for (IconButton control : new IconButton[]{hub.playButton, hub.menuButton, hub.upgradeButton, hub.enemiesButton, hub.giftButton, hub.videoButton}) {
            float[] centre = control.getSceneCenterCoordinates();
            assertTrue(centre[0] > 0 && centre[0] < Screen.cameraWidth);
            // The centre must lie strictly inside the 480-high camera band, not on its edge.
            assertTrue(centre[1] > 0 && centre[1] < 480);
        }
    }

    @Test
    public void playStartsANewBattle() {
        MainActivity activity = start();
        // Taken before play; afterwards the manager holds a different GameScene, which shows that
        // play builds a new battle instead of reusing this one.
        GameScene hidden = activity.sceneManager.gameScene;
        tap(activity, hub(activity).playButton);
        assertSame(activity.sceneManager.gameScene, shown(activity));
        assertNotSame(hidden, shown(activity));
        // The manager also tracks the current scene by a string key.
        assertEquals("gameScene", activity.sceneManager.currentSceneName);
    }

    @Test
    public void upgradeOpensTheShopWithTheMoney() {
        // Money is saved as a float; 480 shows as "$ 480" with no decimals.
        saved().edit().putFloat("player_money", 480).commit();
        MainActivity activity = start();
        tap(activity, hub(activity).upgradeButton);
        assertSame(activity.sceneManager.upgradeScene, shown(activity));
        assertTrue(texts(shown(activity)).contains("$ 480"));
    }

    @Test
    public void enemiesOpensTheEnemiesScreenAtTheMaxLevel() {
        // 4.5 shows as "Level 4.5", so the enemies screen uses the saved max level.
        saved().edit().putFloat("max_level", 4.5f).commit();
        MainActivity activity = start();
        tap(activity, hub(activity).enemiesButton);
        assertSame(activity.sceneManager.enemiesScene, shown(activity));
        assertTrue(texts(shown(activity)).contains("Level 4.5"));
    }

    @Test
    public void menuGoesBackToTheStartScreen() {
        MainActivity activity = start();
        tap(activity, hub(activity).menuButton);
        assertSame(activity.sceneManager.startScene, shown(activity));
    }

    @Test
    public void theGiftPaysOnceThenCountsDownAnHourAndAHalf() {
        MainActivity activity = start();
        MainMenuScene hub = hub(activity);
        // The gift amount is read from the hub, which shows it as "+ $ N" while the gift is ready.
        float gift = hub.giftAmount;
        assertTrue(texts(hub).contains(String.format("+ $ %.0f", gift)));

        // With no saved money, the balance after the first tap equals the gift.
        tap(activity, hub.giftButton);
        assertEquals(gift, activity.progress.getMoney(), 0.001f);
        // The countdown starts at 1 h 30 min, and by the time the text is read it has dropped
        // below that, so it begins "01:29:".
        assertTrue(texts(hub).stream().anyMatch(text -> text.startsWith("01:29:")));
        // The start time is saved, so the countdown survives a restart.
        assertEquals(hub.giftStartTime, saved().getLong("time_present_gifted", 0));

        // A second tap during the countdown leaves the money unchanged.
        tap(activity, hub.giftButton);
        assertEquals(gift, activity.progress.getMoney(), 0.001f);
    }

    @Test
    public void theVideoPaysWhenWatchedThenCountsDownFiveMinutes() {
        MainActivity activity = start();
        MainMenuScene hub = hub(activity);
        float award = hub.videoAmount;
        tap(activity, hub.videoButton);
        // Two seconds let the rewarded video finish and pay out.
        run(2);
        assertEquals(award, activity.progress.getMoney(), 0.001f);
        // The five-minute countdown has already passed its first second, so it reads "00:04:".
        assertTrue(texts(hub).stream().anyMatch(text -> text.startsWith("00:04:")));
        assertEquals(hub.videoStartTime, saved().getLong("time_video_award_presented", 0));
        // Only the red channel is compared, to tell the inactive tint from the active one.
        assertEquals(hub.inactiveColor.getRed(), hub.videoIcon.getColor().getRed(), 0);

        // Once the five minutes are over the icon shows the video is ready again.
        hub.videoStartTime -= hub.videoCooldown;
        run(0.1f);
        assertTrue(hub.videoReady);
        assertEquals(hub.activeColor.getRed(), hub.videoIcon.getColor().getRed(), 0);
    }
}
