package app.scene;

import static app.scene.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import com.privanex.tanksandrock.MainActivity;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class ExploreTest {
    @Test
    public void explore() {
        MainActivity a = start();
        MenuScene m = a.sceneManager.startScene;
        float[] c = m.shareButton.getSceneCenterCoordinates();
        System.out.println("SHARE " + Arrays.toString(c) + " key " + a.sceneManager.loadingSceneKey);
        org.andengine.entity.shape.RectangularShape[] all = {m.playButton, m.moreGamesButton, m.settingsButton, m.facebookButton, m.instagramButton, m.rateButton, m.shareButton, m.similarAppsButton};
        for (org.andengine.entity.shape.RectangularShape r : all) System.out.println("AREA " + r.getClass().getSimpleName() + " " + r.contains(c[0], c[1]) + " " + r.getX() + "," + r.getY() + " " + r.getWidth() + "x" + r.getHeight());
        try { a.menuMusic.pauseCurrent(); System.out.println("PAUSE ok"); } catch (Exception e) { e.printStackTrace(System.out); }
        try { System.out.println("NAME " + a.getResources().getString(com.privanex.tanksandrock.R.string.app_name)); } catch (Exception e) { e.printStackTrace(System.out); }
        System.out.println("DIRECT " + m.shareButton.onAreaTouched(org.andengine.input.touch.TouchEvent.obtain(c[0], c[1], 0, 0), 25, 25) + " key " + a.sceneManager.loadingSceneKey);
        System.out.println("SHARE key " + a.sceneManager.loadingSceneKey + " next " + shadowOf(a).getNextStartedActivity());
        a.onBackPressed();
        System.out.println("BACK finishing " + a.isFinishing());
    }
}
