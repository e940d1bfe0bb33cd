package app.scene;

import app.widgets.Slider;

import com.privanex.tanksandrock.MainActivity;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Slider that stores its value as the music volume and applies that volume to the menu and fight
 * music on every touch.
 */
class MusicVolumeSlider extends Slider {
    final SettingsScene scene;

    MusicVolumeSlider(
            SettingsScene scene, MainActivity activity, float pX, float pY,
            float width, float height, ITextureRegion itr) {
        super(activity, pX, pY, width, height, itr);
        this.scene = scene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent sceneTouchEvent, float pX, float pY) {
        super.onAreaTouched(sceneTouchEvent, pX, pY);
        // Both playlists apply the volume read back from the settings, so both follow the stored
        // value.
        scene.activity.settings.setMusicVolume(getValue());
        scene.activity.menuMusic.setVolume(scene.activity.settings.getMusicVolume());
        scene.activity.fightMusic.setVolume(scene.activity.settings.getMusicVolume());
        // Always consumes the touch, including move and up events.
        return true;
    }
}
