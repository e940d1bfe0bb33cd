/*
 * Tests the start screen's controls. Each test starts the game, taps one control, and checks
 * either the scene now shown or the intent that was started, read from Robolectric's
 * ShadowActivity queue. Shadow package-manager entries decide which branch a link takes: a
 * resolver registered for a store intent, or an installed app package. The activity's
 * moreButtonMode field picks which store page "more games" opens. Share starts a chooser for a
 * result and keeps the dialog key as the current scene name until that result arrives.
 */
package app.scene;

import static app.scene.Screens.saved;
import static app.scene.Screens.shown;
import static app.scene.Screens.start;
import static app.scene.Screens.tap;
import static app.scene.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.privanex.tanksandrock.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The start screen: where each of its controls leads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class StartSceneTest {
    /**
     * The store page the rate button opens, registered as resolvable only partway through that
     * test.
     */
    private static final Uri STORE_PAGE = Uri.parse("market://details?id=com.privanex.tanksandrock");

    @Test
    public void playOpensTheHubWithTheSavedMoneyAndLevel() {
        // Saved as floats, these appear on the hub as "$ 250" and, with one decimal, "Level 3.0".
        saved().edit().putFloat("player_money", 250).putFloat("max_level", 3).commit();
        MainActivity activity = start();
        tap(activity, activity.sceneManager.startScene.playButton);
        assertSame(activity.sceneManager.mainMenuScene, shown(activity));
        assertTrue(texts(shown(activity)).containsAll(List.of("$ 250", "Level 3.0")));
    }

    @Test
    public void settingsOpensTheSettings() {
        MainActivity activity = start();
        tap(activity, activity.sceneManager.startScene.settingsButton);
        assertSame(activity.sceneManager.settingsScene, shown(activity));
    }

    @Test
    public void moreGamesOpensTheStorePageThatRemoteConfigNames() {
        MainActivity activity = start();
        // The shadow queues each intent the activity starts; getNextStartedActivity takes the next
        // one, or null if none is left.
        ShadowActivity screen = shadowOf(activity);
        // Mode 1 opens the developer page, and the intent is aimed at the store app's package.
        activity.moreButtonMode = 1;
        tap(activity, activity.sceneManager.startScene.moreGamesButton);
        Intent developerPage = screen.getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", developerPage.getDataString());
        assertEquals("com.android.vending", developerPage.getPackage());

        // Mode 2 opens a collection page.
        activity.moreButtonMode = 2;
        tap(activity, activity.sceneManager.startScene.moreGamesButton);
        assertTrue(screen.getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/collection/"));

        // Otherwise a publisher search, and only where a store app can take it.
        activity.moreButtonMode = 0;
        tap(activity, activity.sceneManager.startScene.moreGamesButton);
        // In mode 0 nothing can resolve the search intent yet, so nothing is started.
        assertNull(screen.getNextStartedActivity());
        Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:SampleStudio"));
        // Registers a store resolver for exactly this search intent; the same tap now starts it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(search, store());
        tap(activity, activity.sceneManager.startScene.moreGamesButton);
        assertEquals(search.getData(), screen.getNextStartedActivity().getData());
    }

    @Test
    public void shareOpensTheChooserAndComesBackToTheStartScreen() {
        MainActivity activity = start();
        tap(activity, activity.sceneManager.startScene.shareButton);
        // The chooser is started for a result, so it is read from the for-result queue, which
        // carries the request code.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(672491, chooser.requestCode);
        // The actual send intent is wrapped inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id=com.privanex.tanksandrock&referrer="));
        // The start screen stays behind the chooser, under the dialog key.
        assertSame(activity.sceneManager.startScene, shown(activity));
        assertEquals("alertDialogScene", activity.sceneManager.currentSceneName);

        // Delivers an OK result for the chooser's intent to the activity, after which the scene
        // name goes back to the start screen.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals("startScene", activity.sceneManager.currentSceneName);
    }

    @Test
    public void rateOpensTheStorePageAndIsRemembered() {
        MainActivity activity = start();
        // start() saved the flag as true, so it is cleared in memory to see whether rating sets it
        // again.
        activity.feedbackShown = false;
        // Without a store app nothing opens and nothing is remembered.
        tap(activity, activity.sceneManager.startScene.rateButton);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.feedbackShown);

        // A resolver for the store page lets the next tap open it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, STORE_PAGE), store());
        tap(activity, activity.sceneManager.startScene.rateButton);
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getData());
        // Once the page opens, the flag is saved to preferences.
        assertTrue(saved().getBoolean("feedbackShown", false));
    }

    @Test
    public void facebookOpensThePageInItsAppOrElseInTheBrowser() {
        MainActivity activity = start();
        tap(activity, activity.sceneManager.startScene.facebookButton);
        // Without the app installed, the page opens as a web link.
        assertEquals("https", shadowOf(activity).getNextStartedActivity().getData().getScheme());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 3002850;
        // Once an app package is installed under that name, the next tap opens the page through
        // the app's own scheme.
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        tap(activity, activity.sceneManager.startScene.facebookButton);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("fb://facewebmodal/"));
    }

    @Test
    public void instagramOpensTheProfile() {
        MainActivity activity = start();
        tap(activity, activity.sceneManager.startScene.instagramButton);
        assertEquals(Uri.parse("http://instagram.com/samplestudio"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void similarAppsOpensThePromoScene() {
        MainActivity activity = start();
        tap(activity, activity.sceneManager.startScene.similarAppsButton);
        assertSame(activity.sceneManager.homeAdsScene, shown(activity));
        assertEquals("promoScene", activity.sceneManager.currentSceneName);
        // The promo scene starts showing its ad as soon as it opens.
        assertTrue(activity.sceneManager.homeAdsScene.isAdShowing());
    }

    /**
     * A resolver entry naming the store package; the shadow package manager returns it for the
     * intent it is registered with, so the app finds a handler.
     */
    private static ResolveInfo store() {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        return store;
    }
}
