package app.scene;

import com.privanex.tanksandrock.MainActivity;

import common.TextLabel;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

class JoystickSizeButton extends TextLabel {

    public final int mode;
    final SettingsScene owner;

    public JoystickSizeButton(SettingsScene owner, float pX, float pY, CharSequence pText, IFont pFont, MainActivity activity, int mode) {
        super(pX, pY, pText, pFont, activity);
        this.mode = mode;
        this.owner = owner;

    }

    @Override
    public boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        switch (mode) {
            case 1:
                super.onAreaTouched(sceneTouchEvent, touchAreaLocalX, touchAreaLocalY);
                if (sceneTouchEvent.isActionDown()) {

                    owner.activity.musicController.play();

                    int s = owner.activity.settingsStore.getJoystickSize() + 1;
                    if (s > 2) {
                        s = 0;
                    }
                    owner.activity.settingsStore.setJoystickSize(s);

                    if (owner.activity.settingsStore.getJoystickSize() == 0) {
                        owner.joystickButton.updateText("Joystick: small", 0);
                        owner.joystickPad.setScale(0.3846154f);
                    } else if (owner.activity.settingsStore.getJoystickSize() == 1) {
                        owner.joystickButton.updateText("Joystick: medium", 0);
                        owner.joystickPad.setScale(0.6923077f);
                    } else if (owner.activity.settingsStore.getJoystickSize() == 2) {
                        owner.joystickButton.updateText("Joystick: large", 0);
                        owner.joystickPad.setScale(1);
                    }

                }
                return true;

            default:
                return super.onAreaTouched(sceneTouchEvent, touchAreaLocalX, touchAreaLocalY);

        }
    }

}
