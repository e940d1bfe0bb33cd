/*
 * Plays a 200x200 explosion sprite that spins and rescales over a short randomised life, then
 * returns itself to the Spawner. setPositionInitial centres it with jitter and draws its timer,
 * spin rate and intensity. setIntensity overwrites the intensity only when called after that.
 */
package app.effects;

import app.scene.GameScene;
import app.util.ColorParser;

public class ExplosionParticle extends BaseParticle {
    private float spreadX = 250f, spinRate = 0f, intensityMultiplier = 1f;

    public ExplosionParticle(GameScene scene, float x, float y) {
        super(scene, x, y, 200f, 200f, scene.activity.textures.explosionRegion);
        setZIndex(6);
        lifespan = .55f;
    }

    @Override
    public void onUpdate (float delta) {
        timeLeft -= delta;
        if (timeLeft <= 0f) {
            scene.getSpawner().releaseExplosion(this);
        } else {
            // How far through the particle life? 0..1
            float lifeProgress = 1f - (timeLeft / lifespan);
            // Scale falls with the remaining fraction while the uniform scale below rises with
            // lifeProgress toward intensityMultiplier. With a quarter of life left, scale is 0.25
            // and uniform scale is 0.75 * intensityMultiplier.
            setScale(timeLeft / lifespan);

            // Rotate progressively
            setRotation(getRotation() + spinRate * delta);
            setUniformScale(intensityMultiplier * lifeProgress);
        }
    }

    public void setIntensity(float value) {
        // A value of 200 gives a base multiplier of 1, to which a small random offset is added.
        this.intensityMultiplier = (value / 200f) + ColorParser.randomSpread(.2f);
    }

    @Override
    protected void setPositionInitial(float x, float y, float z) {
        super.setPositionInitial(
            x + ColorParser.randomSpread(5f) - getWidth() / 2f,
            y + ColorParser.randomSpread(5f) - getHeight() / 2f,
            z
        );
        // The timer starts between half and all of lifespan, so on the first frame lifeProgress
        // can already be up to about one half.
        timeLeft = (lifespan / 2f) + (ColorParser.randomInt(100) / 100f) * lifespan / 2f;
        setScale(1f);

        // Random draws whose results are not used
        ColorParser.randomFloat(spreadX * 2f);
        ColorParser.randomFloat(spreadX * 2f);
        // Spin is in degrees per second. A draw below 100 turns the sprite one way and a draw
        // above 100 turns it the other way.
        spinRate = -100f + ColorParser.randomInt(200);
        intensityMultiplier = 0.8f + ColorParser.randomInt(20) / 100f; // 0.8 to 0.99
    }
}
