package game.effect;

import app.scene.GameScene;

/**
 * Base effect with a capped duration counter, a remaining timer that counts down to zero, and no-op
 * hooks for subclasses.
 */
public class Weapon {
    protected float height;
    protected float x;
    protected float y;
    protected float scale;
    protected float alpha;
    protected float rotation;
    protected float remaining;
    protected float width;
    protected float spin;
    protected float angle;
    protected float depth;
    protected int mode;
    protected int duration;
    protected int capacity;
    protected int threshold;
    protected int step;
    protected GameScene scene;

    public Weapon(final GameScene scene) {
        this.height = 0.0f;
        this.x = 0.0f;
        this.y = 0.0f;
        this.scale = 0.0f;
        this.alpha = 0.0f;
        this.rotation = 0.0f;
        this.remaining = 0.0f;
        this.width = 0.0f;
        this.spin = 0.0f;
        this.angle = 0.0f;
        this.depth = 0.0f;
        this.mode = 1;
        // Starts full: duration equals capacity.
        this.duration = 1000;
        this.capacity = 1000;
        this.threshold = 1000;
        this.step = 100;
        this.scene = scene;
    }

    /**
     * Adds one step and clamps at capacity, e.g. 950 + 100 gives 1000.
     */
    public void addAmmo() {
        this.duration += this.step;
        if (this.duration >= this.capacity) {
            this.duration = this.capacity;
        }
    }

    public float getAlpha() {
        return this.alpha;
    }

    public float getScale() {
        return this.scale;
    }

    public int getAmmo() {
        return this.duration;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public int getMode() {
        return this.mode;
    }

    public float getRotation() {
        return this.rotation;
    }

    public int getMaxAmmo() {
        return this.capacity;
    }

    public float getHeight() {
        return this.height;
    }

    /**
     * Clamps at zero; a negative n raises duration with no cap.
     */
    public void useAmmo(final int n) {
        this.duration -= n;
        if (this.duration < 0) {
            this.duration = 0;
        }
    }

    public void apply(final float[] array, final float n) {
    }

    public void setMode(final int mode) {
        this.mode = mode;
    }

    public void onActivate(final int n) {
    }

    /**
     * Only a positive timer counts down, and it stops at zero, e.g. 0.3 minus 0.5 gives 0.
     */
    public void tick(final float n) {
        if (this.remaining > 0.0f) {
            this.remaining -= n;
            if (this.remaining < 0.0f) {
                this.remaining = 0.0f;
            }
        }
    }
}
