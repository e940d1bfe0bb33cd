/*
 * A sprite whose touch handling depends on the constructor that built it. Built for TitleScene, it
 * keeps the default Sprite behaviour. Built for SettingsScene, each press cycles the stored
 * joystick size and updates the settings label and the pad preview.
 */
package app.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class JoystickButton extends Sprite {
    /**
     * 0 for TitleScene and 1 for SettingsScene; owner holds the scene that mode 1 casts back to.
     */
    public final int mode;
    final Object owner;

    public JoystickButton(TitleScene scene, float x, float y, float width, float height, ITextureRegion region, VertexBufferObjectManager manager) {
        super(x, y, width, height, region, manager);
        mode = 0;
        owner = scene;
    }

    public JoystickButton(SettingsScene scene, float x, float y, float width, float height, ITextureRegion region, VertexBufferObjectManager manager) {
        super(x, y, width, height, region, manager);
        mode = 1;
        owner = scene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        switch (mode) {
            case 0:
                // Mode 0 returns the Sprite result unchanged.
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

            case 1:
                // Mode 1 runs the default handling, then acts only on the down event. It returns
                // true, so every touch action counts as handled.
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

                if (pSceneTouchEvent.isActionDown()) {
                    ((SettingsScene) owner).activity.sounds.playUiSound();
                    // cycle small -> medium -> large
                    int size = ((SettingsScene) owner).activity.settings.getJoystickSize() + 1;

                    // Sizes wrap 0, 1, 2, 0: from 2 the next value is 3, which resets to 0.
                    if (size > 2) {
                        size = 0;
                    }

                    ((SettingsScene) owner).activity.settings.setJoystickSize(size);

                    // The label and pad scale follow the size read back from the settings. The
                    // large pad is drawn at full scale and the other two smaller.
                    if (((SettingsScene) owner).activity.settings.getJoystickSize() == 0) {
                        ((SettingsScene) owner).joystickButton.setText("Joystick: small", 0);
                        ((SettingsScene) owner).joystickPad.setScale(0.3846154F);
                    } else if (((SettingsScene) owner).activity.settings.getJoystickSize() == 1) {
                        ((SettingsScene) owner).joystickButton.setText("Joystick: medium", 0);
                        ((SettingsScene) owner).joystickPad.setScale(0.6923077F);
                    } else if (((SettingsScene) owner).activity.settings.getJoystickSize() == 2) {
                        ((SettingsScene) owner).joystickButton.setText("Joystick: large", 0);
                        ((SettingsScene) owner).joystickPad.setScale(1.0F);
                    }
                }

                return true;

            default:
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        }
    }
}
