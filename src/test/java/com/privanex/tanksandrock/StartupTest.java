/*
 * Starts MainActivity under Robolectric from different saved preference states and checks what
 * startup does. It covers the start scene's labels, texture region sizes against their PNG files,
 * which music plays, the consent dialog and what each answer saves, the feedback prompt and its
 * countdown, and whether settings and progress survive a restart. run advances real sleep and the
 * paused main looper together so loading threads and engine ticks move in step; start runs six
 * seconds of that after setup. Tests that do not call returningPlayer begin as a first run, which
 * shows the consent dialog.
 */
package com.privanex.tanksandrock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.io.DataInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import audio.MusicTrack;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    // The host's MediaPlayer plays any music track as one minute long.
    @Before
    public void musicTracks() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * Runs the game: background threads (StartupThread sleeps in real time) and the engine's ticks
     * on the paused main looper advance together.
     */
    static void run(float seconds) throws InterruptedException {
        // There are twenty 50 ms steps per second, so run(6) is 120 steps of sleep plus looper
        // time.
        for (int i = 0; i < seconds * 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static SharedPreferences preferences() {
        // Activity.getPreferences uses the activity's class name as the file name.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
    }

    // A returning player: consent given, feedback not due for a few more starts.
    static void returningPlayer(int countdown) {
        // consentMode 1 is what the positive consent button saves, so no consent dialog appears.
        // alertShowen is the countdown that drops by one per start, as
        // countdownAboveZeroDropsByOneAndIsSaved checks.
        preferences().edit().putInt("consentMode", 1).putInt("alertShowen", countdown).commit();
    }

    static MainActivity start() throws InterruptedException {
        // Nothing is seeded here; callers set the preferences before calling it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(6);
        return activity;
    }

    static void texts(IEntity entity, List<String> out) {
        // Texts are collected depth first, each entity before its children, and hidden ones are
        // included.
        if (entity instanceof Text) {
            out.add(((Text) entity).getText().toString());
        }
        for (int i = 0; i < entity.getChildCount(); i++) {
            texts(entity.getChildByIndex(i), out);
        }
    }

    @Test
    public void startSceneShowsWithItsLabels() throws Exception {
        returningPlayer(5);
        MainActivity activity = start();
        assertSame(activity.sceneManager.startScene, activity.getEngine().getScene());
        List<String> labels = new ArrayList<>();
        texts(activity.getEngine().getScene(), labels);
        // containsAll ignores order and extra labels. The found list is the failure message, so a
        // miss shows what was actually on screen.
        assertTrue(labels.toString(), labels.containsAll(List.of("TANKS", "and Rock!", "PLAY", "SETTINGS", "MORE GAMES", "Similar apps on Google Play (ads):")));
    }

    static int[] pngSize(MainActivity activity, String path) throws Exception {
        // A PNG starts with an 8-byte signature, then the IHDR chunk's 4-byte length and 4-byte
        // type. Width and height are therefore the big-endian ints at offsets 16 and 20, which
        // readInt reads.
        try (InputStream in = activity.getAssets().open(path)) {
            DataInputStream data = new DataInputStream(in);
            data.skipBytes(16);
            return new int[]{data.readInt(), data.readInt()};
        }
    }

    static void assertSize(MainActivity activity, String path, ITextureRegion region, int columns, int rows) throws Exception {
        int[] size = pngSize(activity, path);
        // A sheet of columns by rows tiles gives each region its share: a 512-pixel-wide image cut
        // into 2 columns gives 256. The integer division rounds down any width that does not
        // divide evenly.
        assertEquals(path, size[0] / columns, region.getWidth(), 0.01f);
        assertEquals(path, size[1] / rows, region.getHeight(), 0.01f);
    }

    @Test
    public void texturesCarryTheirAssetsSizes() throws Exception {
        returningPlayer(5);
        MainActivity activity = start();
        TextureResources textures = activity.textures;
        assertSize(activity, "gfx/fblogo.png", textures.facebookIconRegion, 1, 1);
        assertSize(activity, "gfx/player/playertrack.png", textures.fourthHudIconRegion, 1, 1);
        assertSize(activity, "gfx/animatedbackground.png", textures.backgroundRegion, 2, 2);
        assertSize(activity, "gfx/player/body.png", textures.playerBodyRegion, 1, 1);
        assertSize(activity, "gfx/ui/sword.png", textures.swordRegion, 1, 1);
        assertSize(activity, "gfx/weapon_icon/laser" + "icon.png", textures.laserIconRegion, 1, 1);
        // The check is by identity, so the list's entry at index 7 must be the very same region
        // object.
        assertSame(textures.laserIconRegion, textures.weaponIconRegions.get(7));
        assertNotNull(textures.font);
        assertNotNull(textures.repairSound);
        assertNotNull(textures.laserShotSound);
    }

    @Test
    public void menuMusicPlays() throws Exception {
        returningPlayer(5);
        MainActivity activity = start();
        boolean menuPlaying = false;
        // Only one menu track needs to be playing, while every fight track must be silent.
        for (Object track : activity.menuMusic.tracks) {
            menuPlaying |= ((MusicTrack) track).music.isPlaying();
        }
        assertTrue(menuPlaying);
        for (Object track : activity.fightMusic.tracks) {
            assertFalse(((MusicTrack) track).music.isPlaying());
        }
    }

    @Test
    public void firstRunAsksForConsentAndSavesTheAnswer() throws Exception {
        // No preferences are seeded, so consentMode is unset and this first run shows the consent
        // dialog.
        MainActivity activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.consent_title), shadowOf(dialog).getTitle().toString());
        // Until the answer, the loaded game waits behind the dialog.
        assertFalse(activity.sceneManager.startScene == activity.getEngine().getScene());

        // The positive answer saves consentMode 1, creates firebaseAnalytics, and lets the start
        // scene show within two seconds.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(2);
        assertEquals(1, preferences().getInt("consentMode", 0));
        assertNotNull(activity.firebaseAnalytics);
        assertSame(activity.sceneManager.startScene, activity.getEngine().getScene());
    }

    @Test
    public void decliningConsentGivesAdsWithoutAnalytics() throws Exception {
        MainActivity activity = start();
        // The negative answer saves 3 and leaves analytics null, yet the game still reaches the
        // start scene.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        run(2);
        assertEquals(3, preferences().getInt("consentMode", 0));
        assertEquals(null, activity.firebaseAnalytics);
        assertSame(activity.sceneManager.startScene, activity.getEngine().getScene());
    }

    @Test
    public void laterRunWithCountdownAtZeroAsksForFeedback() throws Exception {
        // A countdown of 0 makes this start show the feedback prompt.
        returningPlayer(0);
        // The prompt leads to the store, so a store app must be there.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // marketIntent belongs to the activity, so the store entry can only be added after setup;
        // the prompt is checked after run(6).
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(activity.marketIntent(), store);
        run(6);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.feedback_title), shadowOf(dialog).getTitle().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle runs the work the click posted before the saved flag and the started activity are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preferences().getBoolean("feedbackShown", false));
        // getNextStartedActivity returns the intent passed to startActivity, whose data must match
        // the market intent's.
        assertEquals(activity.marketIntent().getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void countdownAboveZeroDropsByOneAndIsSaved() throws Exception {
        returningPlayer(2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        run(6);
        // With a countdown of 2 and consent already given, no dialog appears.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        controller.pause().stop().destroy();
        // The countdown is read after the destroy: 2 dropped by one gives 1.
        assertEquals(1, preferences().getInt("alertShowen", -1));
    }

    @Test
    public void settingsAndProgressComeBackAfterRestart() throws Exception {
        returningPlayer(5);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        run(6);
        MainActivity first = controller.get();
        first.settings.setMusicVolume(0.3f);
        first.settings.setJoystickSize(2);
        first.settings.setSoundEnabled(false);
        first.progress.addMoney(120);
        first.progress.upgrade(1);
        first.tracker.addEnemyKill(4);
        // Only the tracker is saved explicitly; settings, progress and feedbackShown are checked
        // after nothing more than the destroy.
        first.tracker.save();
        first.feedbackShown = true;
        controller.pause().stop().destroy();

        // start builds a new activity that reads the same preference file the first one left.
        MainActivity second = start();
        assertEquals(0.3f, second.settings.getMusicVolume(), 0);
        assertEquals(2, second.settings.getJoystickSize());
        assertFalse(second.settings.isSoundEnabled());
        assertEquals(120, second.progress.getMoney(), 0);
        assertEquals(0, second.progress.getLevel(1));
        assertEquals(1, second.tracker.getEnemyCount(4));
        assertTrue(second.feedbackShown);
        // consentMode 1 from returningPlayer is still there.
        assertEquals(1, second.consentMode);
    }
}
