/*
 * A settings-screen text label that, in mode 1, steps the joystick size through small, medium and
 * large on each press. It also rescales the settings scene's joystick pad to match. The size is
 * stored in the activity's settings and read back before the label and scale are chosen. In any
 * other mode it only forwards the touch to TextLabel.
 */
package app.scene;

import com.privanex.tanksandrock.MainActivity;

import app.util.TextLabel;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

class JoystickSizeButton extends TextLabel {

    /**
     * Only 1 enables the size-cycling behaviour; any other value makes this a plain label.
     */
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

                    owner.activity.sounds.playUiSound();

                    // Wraps around the three sizes, e.g. stored 2 gives 3, which resets to 0
                    // (small).
                    int s = owner.activity.settings.getJoystickSize() + 1;
                    if (s > 2) {
                        s = 0;
                    }
                    owner.activity.settings.setJoystickSize(s);

                    // Reads the value back from settings rather than using s, so the label and pad
                    // show what settings actually hold.
                    if (owner.activity.settings.getJoystickSize() == 0) {
                        owner.joystickButton.setText("Joystick: small", 0);
                        owner.joystickPad.setScale(0.3846154f);
                    } else if (owner.activity.settings.getJoystickSize() == 1) {
                        owner.joystickButton.setText("Joystick: medium", 0);
                        // Scales are relative to the large pad, which is drawn at scale 1.
                        owner.joystickPad.setScale(0.6923077f);
                    } else if (owner.activity.settings.getJoystickSize() == 2) {
                        owner.joystickButton.setText("Joystick: large", 0);
                        owner.joystickPad.setScale(1);
                    }

                }
                // Every touch phase is consumed, but only action-down changes the size.
                return true;

            default:
                return super.onAreaTouched(sceneTouchEvent, touchAreaLocalX, touchAreaLocalY);

        }
    }

}
