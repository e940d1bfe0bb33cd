package app.scene;

import static app.scene.Screens.*;

import com.privanex.tanksandrock.MainActivity;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void explore() {
        MainActivity a = start();
        MenuScene m = a.sceneManager.startScene;
        float[] c = m.settingsButton.getSceneCenterCoordinates();
        System.out.println("SET centre " + Arrays.toString(c) + " contains " + m.settingsButton.contains(c[0], c[1]) + " pos " + m.settingsButton.getX() + "," + m.settingsButton.getY() + " size " + m.settingsButton.getWidth() + "x" + m.settingsButton.getHeight() + " more " + m.moreGamesButton.contains(c[0], c[1]) + " play " + m.playButton.contains(c[0], c[1]));
        tap(a, m.settingsButton);
        System.out.println("SHOWN " + shown(a));
        tap(a, m.playButton);
        tap(a, a.sceneManager.mainMenuScene.enemiesButton);
        SelectionScene s = a.sceneManager.enemiesScene;
        c = s.upgradeButton.getSceneCenterCoordinates();
        System.out.println("PREV centre " + Arrays.toString(c) + " menu " + s.menuButton.contains(c[0], c[1]) + " close " + s.closeButton.contains(c[0], c[1]) + " pos " + s.upgradeButton.getX()+","+s.upgradeButton.getY());
        tap(a, s.upgradeButton);
        System.out.println("SHOWN " + shown(a) + " idx " + s.selectedIndex + " " + texts(shown(a)));
    }
}
