/*
 * Tests the upgrade shop reached from the hub. Each test seeds money and levels before start(),
 * then pages through the options with the arrows. Buy taps check the labels, the balance in
 * progress, and the saved values. The first option is the machine gun. Next leads to the shotgun,
 * and previous leads to speed and then health. The tests cover buying, the rising price of each
 * level up to the cap of 10, and refusal when money is short.
 */
package app.scene;

import static app.scene.Screens.saved;
import static app.scene.Screens.shown;
import static app.scene.Screens.start;
import static app.scene.Screens.tap;
import static app.scene.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.privanex.tanksandrock.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The upgrade shop: weapons, health and speed bought and upgraded with money. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class UpgradeSceneTest {

    /**
     * The shop opens from the hub, so the start screen's play button comes first.
     */
    private static UpgradeScene shop(MainActivity activity) {
        tap(activity, activity.sceneManager.startScene.playButton);
        tap(activity, activity.sceneManager.mainMenuScene.upgradeButton);
        return activity.sceneManager.upgradeScene;
    }

    @Test
    public void buyingAWeaponSpendsItsPriceAndOwnsIt() {
        saved().edit().putFloat("player_money", 1000).commit();
        MainActivity activity = start();
        UpgradeScene shop = shop(activity);
        tap(activity, shop.nextButton);
        // An unowned weapon shows a purchase price and a "Purchase" label.
        assertTrue(texts(shop).containsAll(List.of("Shotgun", "Purchase price 300 $", "$ 1000", "Purchase")));

        // Buying spends 1000 - 300 = 700 and turns the option into an upgrade at level 0 with
        // price 60.
        tap(activity, shop.buyButton);
        assertTrue(texts(shop).containsAll(List.of("Shotgun", "Level 0 / 10", "Upgrade price 60 $", "$ 700", "Upgrade")));
        // Saved as level 0 once owned; the default of -1 would mean nothing was written.
        assertEquals(0, saved().getInt("shotgun", -1));
        assertEquals(700, saved().getFloat("player_money", 0), 0);

        // Back in the hub, the money is the new amount.
        tap(activity, shop.menuButton);
        assertSame(activity.sceneManager.mainMenuScene, shown(activity));
        assertTrue(texts(shown(activity)).contains("$ 700"));
    }

    @Test
    public void eachLevelOfHealthCostsMoreAndTenIsTheLast() {
        // Health starts at level 2, so it shows HP 3000 and an upgrade price of 400.
        saved().edit().putFloat("player_money", 100000).putInt("player_health_level", 2).commit();
        MainActivity activity = start();
        UpgradeScene shop = shop(activity);
        // Before the first option come speed, then health.
        tap(activity, shop.prevButton);
        assertTrue(texts(shop).containsAll(List.of("Speed", "Level 0 / 10", "Speed 100", "Upgrade price 100 $")));
        tap(activity, shop.prevButton);
        assertTrue(texts(shop).containsAll(List.of("Health", "Level 2 / 10", "HP 3000", "Upgrade price 400 $")));

        // Eight buys take health from level 2 to 10; each price rises by 100 more than the step
        // before (300, 400, ..., 900). They total 17200, leaving 82800.
        int[] prices = {400, 700, 1100, 1600, 2200, 2900, 3700, 4600};
        float money = 100000;
        for (int price : prices) {
            tap(activity, shop.buyButton);
            money -= price;
            assertEquals(money, activity.progress.getMoney(), 0);
        }
        // Each level adds 1000 HP, so level 10 gives 11000, and no further price is shown.
        assertTrue(texts(shop).containsAll(List.of("Level 10 / 10", "HP 11000")));
        assertFalse(texts(shop).stream().anyMatch(text -> text.startsWith("Upgrade price")));
        // A buy at the cap charges nothing.
        tap(activity, shop.buyButton);
        assertEquals(money, activity.progress.getMoney(), 0);
        assertEquals(10, saved().getInt("player_health_level", 0));
    }

    @Test
    public void withoutEnoughMoneyNothingIsBought() {
        // 29 is one short of the machine gun's first upgrade at 30.
        saved().edit().putFloat("player_money", 29).commit();
        MainActivity activity = start();
        UpgradeScene shop = shop(activity);
        assertTrue(texts(shop).containsAll(List.of("Machine gun", "Level 0 / 10", "Upgrade price 30 $")));
        tap(activity, shop.buyButton);
        assertEquals(29, activity.progress.getMoney(), 0);
        // Level 0 of option 0 stays unchanged after the refused buy.
        assertEquals(0, activity.progress.getLevel(0));
    }
}
