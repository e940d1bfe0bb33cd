/*
 * Tests the enemies screen by playing through it. Each test may seed saved values before start(),
 * then taps from the start screen through the hub to the enemies screen and reads the visible Text
 * entities in tree order. The kill count comes from a saved integer for each kind. The saved max
 * level decides which kinds show full stats. The arrow buttons step through the kinds and wrap at
 * both ends.
 */
package app.scene;

import static app.scene.Screens.saved;
import static app.scene.Screens.shown;
import static app.scene.Screens.start;
import static app.scene.Screens.tap;
import static app.scene.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.privanex.tanksandrock.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The enemies screen: the eight enemy kinds, their stats and kill counts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class EnemiesSceneTest {

    /**
     * The enemies button lives on the hub, which only shows after the start screen's play button,
     * so the two taps must come in this order.
     */
    private static EnemiesScene enemies(MainActivity activity) {
        tap(activity, activity.sceneManager.startScene.playButton);
        tap(activity, activity.sceneManager.mainMenuScene.enemiesButton);
        return activity.sceneManager.enemiesScene;
    }

    @Test
    public void showsEachEnemyWithItsStatsAndKills() {
        // Written before start() so the game reads it while loading; 3 kills of the first kind
        // should come back as "Destroyed 3".
        saved().edit().putInt("quad_enemy", 3).commit();
        MainActivity activity = start();
        EnemiesScene enemies = enemies(activity);
        assertTrue(texts(enemies).containsAll(List.of("Quad", "Power 1", "Health 100", "Damage 1", "Speed 90", "Destroyed 3")));
        // Preview item 0 is the picture for the first kind, so the screen opens on it.
        assertTrue(activity.sceneManager.enemiesScene.enemyPreview.getItem(0).isVisible());

        tap(activity, enemies.menuButton);
        assertSame(activity.sceneManager.mainMenuScene, shown(activity));
    }

    @Test
    public void kindsAboveTheMaxLevelShowOnlyTheirPower() {
        // Saved as a float, because the max level can be fractional.
        saved().edit().putFloat("max_level", 5).commit();
        MainActivity activity = start();
        EnemiesScene enemies = enemies(activity);
        // Car (2) and tank (5) are reached; the explosive tank (8) is not.
        tap(activity, enemies.nextButton);
        assertTrue(texts(enemies).containsAll(List.of("Car", "Power 2", "Health 200", "Destroyed 0")));
        tap(activity, enemies.nextButton);
        assertTrue(texts(enemies).containsAll(List.of("Tank", "Power 5", "Destroyed 0")));
        tap(activity, enemies.nextButton);
        // subList(0, 6) pins the first six texts exactly: name and power stay readable, and the
        // four stats are hidden as "???" because power 8 is above max level 5.
        assertEquals(List.of("Explosive tank", "Power 8", "???", "???", "???", "???"), texts(enemies).subList(0, 6));
        // Three next taps from index 0 reach index 3, whose picture shows even while its stats are
        // hidden.
        assertTrue(enemies.enemyPreview.getItem(3).isVisible());
    }

    @Test
    public void theArrowsGoRoundTheEightKinds() {
        MainActivity activity = start();
        EnemiesScene enemies = enemies(activity);
        // Previous from the first kind wraps to the last (Rocket tank, power 45); the next tap
        // wraps back to Quad.
        tap(activity, enemies.prevButton);
        assertTrue(texts(enemies).containsAll(List.of("Rocket tank", "Power 45")));
        tap(activity, enemies.nextButton);
        assertTrue(texts(enemies).contains("Quad"));
    }
}
