/*
 * Walks the AndEngine entity tree of the current scene and prints one line for each visible
 * entity, indented by depth. Each line has a kind found by reflection: button if a class below
 * AndEngine declares onAreaTouched, label for Text, and sprite for anything else. Sprites are
 * named by searching for the public TextureResources field that holds the very same region object.
 * Time moves forward one second at a time through StartupTest.run, and any dialog still showing is
 * answered each second.
 */
package com.privanex.tanksandrock;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import java.lang.reflect.Field;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game as Android would, lets it load until the start scene shows and prints what is on
 * screen: mvn -q test -Dtest=ShowStartScreen. On a first run it prints the consent dialog and
 * answers it with its positive button. The screen is a phone held in landscape, as the game asks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ShowStartScreen {

    @Test
    public void show() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // && binds tighter than ||, so the loop stops after 20 seconds or once the start scene
        // shows. A null startScene, however, keeps it looping past that cap.
        for (int second = 0; second < 20 && activity.getEngine().getScene() != activity.sceneManager.startScene
                || activity.sceneManager.startScene == null; second++) {
            StartupTest.run(1);
            // isShowing keeps a dialog that was already answered from being pressed again.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage()
                        + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
                System.out.println("  pressing [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
        }
        Scene scene = activity.getEngine().getScene();
        System.out.println("Scene: " + activity.sceneManager.currentSceneName + " (" + scene.getClass().getSimpleName() + "), "
                + activity.getEngine().getCamera().getWidth() + " x " + activity.getEngine().getCamera().getHeight());
        print(activity, scene, "  ");
    }

    static void print(MainActivity activity, IEntity entity, String indent) throws Exception {
        for (int i = 0; i < entity.getChildCount(); i++) {
            // The cast needs each child to extend Entity; a child that does not would throw
            // ClassCastException and end the print.
            Entity child = (Entity) entity.getChildByIndex(i);
            // A hidden entity is skipped together with all its children, because the recursion
            // only happens below this check.
            if (!child.isVisible()) {
                continue;
            }
            // button is checked first, so a Text that handles touches prints as a button.
            String what = touchable(child) ? "button" : child instanceof Text ? "label" : "sprite";
            String line = String.format("%s%s %s at (%.0f, %.0f)", indent, what, child.getClass().getSimpleName(), child.getX(), child.getY());
            if (child instanceof Text) {
                line += " \"" + ((Text) child).getText() + "\"";
            } else if (child instanceof Sprite) {
                line += " " + regionName(activity, (Sprite) child);
            }
            System.out.println(line);
            print(activity, child, indent + "  ");
        }
    }

    // A button is an entity whose own class handles touches.
    static boolean touchable(IEntity entity) {
        // getDeclaredMethod only finds methods the class itself declares, so each superclass is
        // checked in turn. The walk stops at the first AndEngine class, so the engine's own
        // handlers do not count.
        for (Class<?> c = entity.getClass(); !c.getName().startsWith("org.andengine"); c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod("onAreaTouched", TouchEvent.class, float.class, float.class);
                return true;
            } catch (NoSuchMethodException e) {
                // look further up
            }
        }
        return false;
    }

    static String regionName(MainActivity activity, Sprite sprite) throws Exception {
        for (Field field : TextureResources.class.getFields()) {
            // The comparison is by identity, so a region gets a name only if that same object is
            // in a field. Static fields are read with the instance ignored.
            if (field.get(activity.textures) == sprite.getTextureRegion()) {
                return field.getName();
            }
        }
        // An empty name means no field holds this region.
        return "";
    }
}
