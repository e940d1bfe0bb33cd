/*
 * A floating on-screen joystick drawn on the HUD. A base circle and a knob appear where the first
 * finger goes down, and only that pointer is tracked until it lifts. Moves update the angle, the
 * distance and a state, where 0 is idle, 1 is touched inside the threshold and 3 is pushed past
 * it. The mode decides whether the base follows the finger or the knob is clamped. Lifting the
 * finger or calling reset fades both circles out and frees the pointer.
 */
package app.widgets;

import com.privanex.tanksandrock.MainActivity;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class VirtualJoystick {
    HUD hud;
    MainActivity activity;
    Sprite base, knob;

    /**
     * Mode 0 drags the base along and mode 1 keeps it fixed. For any other value, a move updates
     * only the angle and the state.
     */
    private final int mode;
    /**
     * This is the fraction of knobRange past which state becomes 3, raised to 0.75 in mode 1.
     */
    private float threshold = 0.25f;

    private AlphaModifier baseFade, knobFade;

    private float touchX = 0, touchY = 0;
    /**
     * A value of -1 means no finger owns the stick, and a down event is accepted only in that
     * state.
     */
    private int pointerId = -1;
    private float angle = 0, distance = 0;
    final float  size, halfSize, knobRange;
    private int state = 0;

    public VirtualJoystick(HUD hud, MainActivity act, int mode) {
        this.hud = hud;
        this.activity = act;
        this.mode = mode;

        // Setting 0 gives 50 and setting 1 gives 90; any other value gives 130.
        int level = activity.settings.getJoystickSize();
        if (level == 0)
            this.size = 50;
        else if (level == 1)
            this.size = 90;
        else this.size = 130;

        this.halfSize = size / 2;
        // This equals size*7/16. For example, size 90 gives 39.375 and a threshold distance of
        // about 9.84 in mode 0.
        this.knobRange = size * 7 / (8 * 2);

        base = new Sprite(0, 0, size, size, act.textures.circleRegion, act.textures.vertexBufferObjectManager);
        base.setZIndex(2);
        this.hud.attachChild(base);
        base.setAlpha(0);
        knob = new Sprite(0, 0, halfSize, halfSize, act.textures.circleRegion, act.textures.vertexBufferObjectManager);
        knob.setZIndex(3);
        this.hud.attachChild(knob);
        knob.setAlpha(0);
        // Each fade is created once and reused through reset, so it is unregistered before every
        // reset and re-registered afterwards.
        baseFade = new AlphaModifier(1.0f, 1.f, 0);
        knobFade = new AlphaModifier(1.0f, 1.f, 0);
        if (mode == 1)
            this.threshold = 0.75f;
    }

    public float getAngle() {
        // radians to degrees
        return this.angle * 57.295776f;
    }

    /**
     * Mode 0 caps distance at knobRange, so power stays at or below 1. Mode 1 stores the raw
     * distance, so dragging 78.75 with a range of 39.375 gives 2.0. The last value stays in place
     * after the finger lifts.
     */
    public float getPower() {
        return distance / knobRange;
    }

    public int getState() {
        return state;
    }

    public void reset() {
        base.setAlpha(0f);
        knob.setAlpha(0f);
        base.unregisterEntityModifier(baseFade);
        baseFade.reset(0.2f, base.getAlpha(), 0);
        base.registerEntityModifier(baseFade);
        knob.unregisterEntityModifier(knobFade);
        knobFade.reset(0.2f, knob.getAlpha(), 0);
        knob.registerEntityModifier(knobFade);
        // Frees the stick so that the next action-down anchors it afresh.
        pointerId = -1;
        state = 0;
    }

    public void onTouch(TouchEvent event) {
        if (event.isActionDown() && pointerId < 0) {
            pointerId = event.getPointerID();
            touchX = event.getX();
            touchY = event.getY();
            base.setPosition(touchX - size / 2, touchY - size / 2);
            knob.setPosition(touchX - halfSize / 2, touchY - halfSize / 2);
            // The running fade is removed first so that it cannot overwrite the alphas set just
            // below.
            base.unregisterEntityModifier(baseFade);
            base.setAlpha(0.25f);
            knob.unregisterEntityModifier(knobFade);
            knob.setAlpha(0.5f);
            state = 1;
        } else if (event.isActionMove() && pointerId == event.getPointerID()) {
            // This is measured from the anchor (touchX, touchY), which mode 0 may move.
            float dist = (float) Math.sqrt(Math.pow(event.getX() - touchX, 2) + Math.pow(event.getY() - touchY, 2));
            angle = (float) Math.atan2(event.getY() - touchY, event.getX() - touchX);
            if (dist >= knobRange * threshold)
                state = 3;
            else state = 1;
            if (this.mode == 0) {
                // the base follows the finger once the knob leaves its range
                knob.setPosition(event.getX() - this.halfSize / 2, event.getY() - this.halfSize / 2);
                if (dist > knobRange) {
                    // The anchor is moved back along the same angle, so the finger stays exactly
                    // knobRange from it and the base trails behind.
                    touchX = (float) (event.getX() - knobRange * Math.cos((double) angle));
                    touchY = (float) (event.getY() - knobRange * Math.sin((double) angle));
                    base.setPosition(touchX - size / 2, touchY - size / 2);
                    distance = knobRange;

                } else {
                    distance = dist;
                }
            } else if (this.mode == 1) {
                // the base stays put and the knob is clamped to its range
                distance = dist;
                if (dist > knobRange) {
                    // Places the knob on the circle of radius knobRange around the fixed anchor,
                    // in the finger's direction.
                    knob.setPosition((float) (touchX + knobRange * Math.cos(angle) -this.halfSize / 2), (float) (touchY + knobRange * Math.sin(angle) - this.halfSize / 2));
                } else {
                    knob.setPosition(event.getX() - this.halfSize / 2, event.getY() - this.halfSize / 2);
                }
            }

        } else if (event.isActionUp() && pointerId == event.getPointerID()) {
            base.unregisterEntityModifier(baseFade);
            // Fades from the alphas set on touch-down, 0.25 and 0.5, down to zero over 0.2.
            baseFade.reset(0.2f, 0.25f, 0.f);
            base.registerEntityModifier(baseFade);
            knob.unregisterEntityModifier(knobFade);
            knobFade.reset(0.2f, 0.5f, 0.f);
            knob.registerEntityModifier(knobFade);
            pointerId = -1;
            state = 0;
        }

    }

}
