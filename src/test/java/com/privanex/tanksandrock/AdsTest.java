/*
 * Drives MainActivity under Robolectric with a paused main looper. The run helper advances real
 * sleep and looper time together, so background threads and engine ticks move forward in step.
 * start seeds the preferences of a returning player so no consent or feedback dialog holds up
 * startup, and battle puts a fresh GameScene into the scene manager. Each test then checks one ad
 * path: the banner, interstitial timing through AdManager.switchScene, the rewarded videos, a
 * skipped video, the exit ad on back, remote config values copied at startup, and analytics
 * events. The remote config defaults are reset after each test so values do not carry into the
 * next one.
 */
package com.privanex.tanksandrock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.appbrain.n_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.unity3d.ads.UnityAds;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.scene.GameScene;
import app.target.Enemy;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    // Background threads sleep in real time while the paused main looper runs the engine.
    static void run(float seconds) throws InterruptedException {
        // Each step is 50 ms, so there are seconds * 20 steps: run(6) does 120 steps. Because i is
        // compared with the float product, a fraction rounds up, so run(0.01f) gives 0.2 and still
        // does one step.
        for (int i = 0; i < seconds * 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    // A returning player who consented to ads and analytics and was asked for feedback; the host's
    // MediaPlayer plays any music track as one minute long.
    static MainActivity start() throws InterruptedException {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // consentMode 1 is what the positive consent answer saves, as StartupTest shows. commit
        // writes synchronously, so the values are in place before the activity reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit()
                .putInt("consentMode", 1).putBoolean("feedbackShown", true).commit();
        // setup takes the activity through create, start, resume and visible. run(6) then lets
        // loading finish so the start scene is showing.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(6);
        return activity;
    }

    // As the hub's play button starts a battle.
    static GameScene battle(MainActivity activity) throws InterruptedException {
        GameScene battle = new GameScene(activity);
        // Assigning the scene first gives switchScene("gameScene") this battle to switch to.
        activity.sceneManager.gameScene = battle;
        battle.restoreHud();
        activity.sceneManager.switchScene("gameScene");
        run(6);
        return battle;
    }

    // The remote config stand-in keeps its values for the whole run: give back the library's.
    @After
    public void unsetRemoteValues() {
        // These five keys are every key the tests here set, so each one goes back to the library's
        // value.
        FirebaseRemoteConfig.getInstance().setDefaults(Map.of("max_ad_content_rating", "", "interstitial_period_60000", 0,
                "more_button_mode", 0, "show_banner_for_children", false, "show_ad_on_exit", false));
    }

    @Test
    public void adsInitialiseAndTheBannerShows() throws Exception {
        MainActivity activity = start();
        assertSame(activity.sceneManager.startScene, activity.getEngine().getScene());
        assertTrue(activity.adManager.adsInitialized);
        assertTrue(activity.adManager.adLoaded);
        // The banner sits directly in the render layout and is visible once ads are initialised
        // and loaded.
        assertSame(activity.getRenderLayout(), activity.adManager.adView.getParent());
        assertEquals(View.VISIBLE, activity.adManager.adView.getVisibility());
    }

    @Test
    public void leavingTheBattleShowsTheFullScreenAdNoSoonerThanItsPeriod() throws Exception {
        MainActivity activity = start();
        AdManager ads = activity.adManager;
        assertTrue(ads.appOpenReady);
        long startTime = ads.lastAdShownTime;
        activity.sceneManager.nextSceneName = "mainMenuScene";

        // lastAdShownTime is fresh from startup, so the period has not passed: the switch goes
        // straight to the menu and the timestamp stays the same.
        ads.switchScene();
        assertSame(activity.sceneManager.mainMenuScene, activity.getEngine().getScene());
        assertEquals(startTime, ads.lastAdShownTime);

        // A period later the ad shows first, from the in-game loading scene.
        ads.lastAdShownTime -= activity.interstitialPeriod;
        // Moving the timestamp back by one interstitialPeriod makes the ad due. For example, a
        // period of 30000 ms turns a last show at time T into T - 30000.
        ads.switchScene();
        assertSame(activity.sceneManager.loadingInGameScene, activity.getEngine().getScene());
        run(2);
        assertSame(activity.sceneManager.mainMenuScene, activity.getEngine().getScene());
        // A new show sets the timestamp to the current time, which is later than the backdated
        // value.
        assertTrue(ads.lastAdShownTime > startTime - activity.interstitialPeriod);
        long shownTime = ads.lastAdShownTime;

        // The ad has only just shown, so the period has not passed again and this switch skips the
        // ad.
        ads.switchScene();
        assertSame(activity.sceneManager.mainMenuScene, activity.getEngine().getScene());
        assertEquals(shownTime, ads.lastAdShownTime);
    }

    @Test
    public void repairVideoResumesTheBattleRepaired() throws Exception {
        MainActivity activity = start();
        GameScene battle = battle(activity);
        assertTrue(activity.adManager.isReady());
        // Taking away all of the player's health kills the player; run(4) lets the engine process
        // the death.
        battle.getPlayer().reduceHealth(battle.getPlayer().getMaxHealth());
        run(4);
        assertFalse(battle.getPlayer().isAlive());

        // The player's health is full again within one second, but the battle only shows the
        // player alive after two more seconds.
        activity.adManager.open(1);
        run(1);
        assertEquals(battle.getPlayer().getMaxHealth(), battle.getPlayer().getHealth(), 0);
        run(2);
        assertTrue(battle.getPlayer().isAlive());
        assertSame(battle, activity.getEngine().getScene());
    }

    @Test
    public void doubleMoneyVideoPaysTheScoreAgain() throws Exception {
        MainActivity activity = start();
        GameScene battle = battle(activity);
        ((Enemy) battle.getEnemies().get(0)).damage(1e6f);
        float score = battle.getScore();
        assertTrue(score > 0);
        float money = activity.progress.getMoney();
        battle.getHud().showResult();
        // showResult pays the score once.
        assertEquals(money + score, activity.progress.getMoney(), 0.01f);

        activity.adManager.open(2);
        run(1);
        assertTrue(battle.isRewardDoubled());
        // The x2 video pays the same score a second time and marks the reward as doubled.
        assertEquals(money + 2 * score, activity.progress.getMoney(), 0.01f);
    }

    @Test
    public void skippedVideoPaysNothing() throws Exception {
        MainActivity activity = start();
        GameScene battle = battle(activity);
        ((Enemy) battle.getEnemies().get(0)).damage(1e6f);
        battle.getHud().showResult();
        float money = activity.progress.getMoney();

        // The Unity video for the x2 offer, closed before its end.
        activity.adManager.rewardKind = 2;
        // The listener gets a SKIPPED completion for the rewarded placement while rewardKind is 2.
        // No reward follows, so neither the flag nor the money changes.
        new AdEventListener(activity.adManager, 0).onUnityAdsShowComplete("rewardedVideo",
                UnityAds.UnityAdsShowCompletionState.SKIPPED);
        assertFalse(battle.isRewardDoubled());
        assertEquals(money, activity.progress.getMoney(), 0);
    }

    @Test
    public void exitAdShowsOnBackInTheStartScene() throws Exception {
        // This is set before start, so startup reads show_ad_on_exit as true and loads the exit
        // ad.
        FirebaseRemoteConfig.getInstance().setDefaults(Map.of("show_ad_on_exit", true));
        MainActivity activity = start();
        n_2 exitAd = activity.sceneManager.exitAd;
        assertTrue(exitAd.isLoaded());

        // The first back press in the start scene shows the exit ad instead of finishing. A second
        // press, one second later, finishes the activity.
        activity.onBackPressed();
        assertTrue(exitAd.isVisible());
        assertFalse(activity.isFinishing());
        run(1);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void remoteConfigValuesChangeWhatStartupSets() throws Exception {
        // Each value differs from the defaults restored after every test, so each assertion shows
        // that startup copied the remote value.
        FirebaseRemoteConfig.getInstance().setDefaults(Map.of("max_ad_content_rating", "MA", "interstitial_period_60000", 30000,
                "more_button_mode", 2, "show_banner_for_children", true));
        MainActivity activity = start();
        assertEquals("MA", activity.maxAdContentRating);
        assertEquals(30000, activity.interstitialPeriod);
        assertEquals(2, activity.moreButtonMode);
        assertTrue(activity.showBannerForChildren);
        // The rating is also passed on to the banner view.
        assertEquals("MA", activity.adManager.adView.maxAdContentRating);
    }

    @Test
    public void analyticsEventsAreKept() throws Exception {
        MainActivity activity = start();
        List<String> events = FirebaseAnalytics.getInstance(activity).events;
        // Counting before the action lets the check ignore events that startup logged.
        int before = events.size();
        // "Similar apps" on the start screen shows the promo ad.
        activity.onAction();
        assertEquals(before + 1, events.size());
        // The new event's name starts with the bigoSceneId string resource.
        assertTrue(events.get(before).startsWith(activity.getString(R.string.bigoSceneId)));
    }
}
