/*
 * Tests the settings screen opened from the start screen. The sound button toggles its label and a
 * saved boolean. A tap at a quarter of the slider's width sets the saved music volume and the
 * volume of both playlists. The joystick button, or the pad itself, cycles medium, large and
 * small, changing the pad's shown size. Each saved value is checked again through a fresh start(),
 * which builds a new activity reading the same preferences. The credits text moves up over time
 * and restarts from below.
 */
package app.scene;

import static app.scene.Screens.run;
import static app.scene.Screens.saved;
import static app.scene.Screens.shown;
import static app.scene.Screens.start;
import static app.scene.Screens.tap;
import static app.scene.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.privanex.tanksandrock.MainActivity;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import audio.MusicPlaylist;
import audio.MusicTrack;

/** The settings: sound, music volume and joystick size, each saved; the scrolling info text. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class SettingsSceneTest {

    private static SettingsScene settings(MainActivity activity) {
        tap(activity, activity.sceneManager.startScene.settingsButton);
        return activity.sceneManager.settingsScene;
    }

    @Test
    public void soundTurnsOffAndOnAndIsSaved() {
        MainActivity activity = start();
        SettingsScene settings = settings(activity);
        // Sound is on by default.
        assertTrue(texts(settings).contains("Sound: on"));
        tap(activity, settings.soundButton);
        assertTrue(texts(settings).contains("Sound: off"));
        // The default of true means this passes only if false was written.
        assertFalse(saved().getBoolean("sound_enabled", true));
        tap(activity, settings.soundButton);
        assertTrue(texts(settings).contains("Sound: on"));
        // Here the default is false, so only a written true passes.
        assertTrue(saved().getBoolean("sound_enabled", false));
    }

    @Test
    public void theSliderSetsTheVolumeOfBothPlaylistsAndIsSaved() {
        MainActivity activity = start();
        SettingsScene settings = settings(activity);
        // A local point at 25% of the slider's width and y 5, converted to scene coordinates so
        // the tap lands on it; for a 400-wide slider that is local x 100.
        float[] point = settings.musicVolumeSlider.convertLocalToSceneCoordinates(settings.musicVolumeSlider.getWidth() * 0.25f, 5);
        tap(activity, point[0], point[1]);
        assertEquals(0.25f, saved().getFloat("music_volume", 0), 0.001f);
        assertEquals(0.25f, leftVolume(activity.menuMusic), 0.001f);
        // The menu and fight playlists both follow the one slider.
        assertEquals(0.25f, leftVolume(activity.fightMusic), 0.001f);

        // The next start finds the slider where it was left.
        MainActivity next = start();
        assertEquals(0.25f, next.sceneManager.settingsScene.musicVolumeSlider.getValue(), 0.001f);
    }

    @Test
    public void theJoystickSizeGoesRoundAndIsSaved() {
        MainActivity activity = start();
        SettingsScene settings = settings(activity);
        assertTrue(texts(settings).contains("Joystick: medium"));
        // The pad's shown width is 90 at medium, 130 at large and 50 at small, stepping by 40 and
        // wrapping from large back to small.
        assertEquals(90, shownSize(settings.joystickPad), 0.01f);

        tap(activity, settings.joystickButton);
        assertTrue(texts(settings).contains("Joystick: large"));
        assertEquals(130, shownSize(settings.joystickPad), 0.01f);
        // The pad itself takes the same touch.
        tap(activity, settings.joystickPad);
        assertTrue(texts(settings).contains("Joystick: small"));
        assertEquals(50, shownSize(settings.joystickPad), 0.01f);
        // The default of -1 means the assertion needs a written 0, the value saved for small.
        assertEquals(0, saved().getInt("joystick_size", -1));

        MainActivity next = start();
        assertTrue(texts(next.sceneManager.settingsScene).contains("Joystick: small"));
    }

    @Test
    public void theInfoTextScrollsUpThroughTheClippedBand() {
        MainActivity activity = start();
        SettingsScene settings = settings(activity);
        float first = settings.creditsText.getY();
        // After 20 s the text has moved up (smaller y) but is still short of its target y.
        run(20);
        float half = settings.creditsText.getY();
        assertTrue(first > half);
        assertTrue(half > settings.scrollTargetY);
        // After 40 s it starts again from the bottom.
        run(21);
        // 41 s in all is past the 40 s cycle, so the text is back below its half-way position.
        assertTrue(settings.creditsText.getY() > half);
    }

    @Test
    public void menuGoesBackToTheStartScreen() {
        MainActivity activity = start();
        tap(activity, settings(activity).menuButton);
        assertSame(activity.sceneManager.startScene, shown(activity));
    }

    // The width on screen of a sprite scaled about its centre.
    private static float shownSize(Sprite sprite) {
        // Both local edges are converted to scene coordinates, so the scale counts; for example, a
        // 100-wide sprite at scale 0.9 measures 90.
        float[] left = sprite.convertLocalToSceneCoordinates(0, 0);
        float[] right = sprite.convertLocalToSceneCoordinates(sprite.getWidth(), 0);
        return right[0] - left[0];
    }

    private static float leftVolume(MusicPlaylist playlist) {
        // Reads the private player of the first track by reflection; dividing the shadow's left
        // volume by the track's own volume gives the playlist volume, e.g. 0.2 / 0.8 = 0.25.
        MediaPlayer player = ReflectionHelpers.getField(((MusicTrack) playlist.tracks.get(0)).music, "mMediaPlayer");
        return shadowOf(player).getLeftVolume() / ((MusicTrack) playlist.tracks.get(0)).volume;
    }
}
