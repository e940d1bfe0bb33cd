package app.scene;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.privanex.tanksandrock.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.util.Screen;

/**
 * Starts the game as a player does and touches its screens. Tests using it run on a landscape
 * screen, as the manifest asks, of 1600x960 pixels (800x480 dp):
 * {@code @Config(qualifiers = "w800dp-h480dp-land-xhdpi")}.
 */
final class Screens {
    private Screens() {
    }

    // The activity's saved values (Activity.getPreferences uses the class name as the file name).
    static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
    }

    // A returning player (consent given, feedback asked), so the game opens on the start screen.
    static MainActivity start() {
        saved().edit().putInt("consentMode", 1).putBoolean("feedbackShown", true).commit();
        // The host's MediaPlayer plays any music track as one minute long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A new process measures the screen again (the game keeps the first measure for its life).
        Screen.screenWidth = 0;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(6);
        return activity;
    }

    // Background threads sleep in real time while the paused main looper runs the engine.
    static void run(float seconds) {
        for (int i = 0; i < seconds * 20; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static Scene shown(MainActivity activity) {
        return activity.getEngine().getScene();
    }

    static void tap(MainActivity activity, RectangularShape control) {
        float[] centre = control.getSceneCenterCoordinates();
        tap(activity, centre[0], centre[1]);
    }

    static void tap(MainActivity activity, float x, float y) {
        touch(activity, x, y, TouchEvent.ACTION_DOWN);
        touch(activity, x, y, TouchEvent.ACTION_UP);
        run(0.2f);
    }

    static void touch(MainActivity activity, float x, float y, int action) {
        activity.getEngine().onTouchEvent(TouchEvent.obtain(x, y, action, 0));
    }

    // The visible texts of a scene or entity, in tree order.
    static List<String> texts(IEntity entity) {
        List<String> out = new ArrayList<>();
        texts(entity, out);
        return out;
    }

    private static void texts(IEntity entity, List<String> out) {
        if (!((Entity) entity).isVisible()) {
            return;
        }
        if (entity instanceof Text) {
            out.add(((Text) entity).getText().toString());
        }
        for (int i = 0; i < entity.getChildCount(); i++) {
            texts(entity.getChildByIndex(i), out);
        }
    }
}
