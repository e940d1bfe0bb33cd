/*
 * A settings-screen label that flips the stored sound setting on each press and shows "Sound: on"
 * or "Sound: off" on the settings scene's sound button.
 */
package app.scene;

import com.privanex.tanksandrock.MainActivity;

import app.util.TextLabel;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

class SoundToggleButton extends TextLabel {

    final SettingsScene owner;

    SoundToggleButton(SettingsScene owner, float pX, float pY, CharSequence pText, IFont pFont, MainActivity activity) {
        super(pX, pY, pText, pFont, activity);
        this.owner = owner;

    }

    @Override
    public boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        super.onAreaTouched(sceneTouchEvent, touchAreaLocalX, touchAreaLocalY);
        if (sceneTouchEvent.isActionDown()) {

            // The new state is read back from settings, so the label and sound follow what was
            // stored.
            owner.activity.settings.setSoundEnabled(!owner.activity.settings.isSoundEnabled());

            if (owner.activity.settings.isSoundEnabled()) {
                owner.soundButton.setText("Sound: on", 0);
                // The click sound plays only when switching sound on.
                owner.activity.sounds.playUiSound();

            } else {
                owner.soundButton.setText("Sound: off", 0);
            }


        }
        // Every touch phase is consumed; only action-down toggles.
        return true;
    }

}
