package app.scene;

import com.privanex.tanksandrock.MainActivity;

import common.TextLabel;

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

            owner.activity.settingsStore.setSoundEnabled(!owner.activity.settingsStore.isSoundEnabled());

            if (owner.activity.settingsStore.isSoundEnabled()) {
                owner.soundButton.updateText("Sound: on", 0);
                owner.activity.musicController.play();

            } else {
                owner.soundButton.updateText("Sound: off", 0);
            }


        }
        return true;
    }

}
