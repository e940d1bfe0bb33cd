/*
 * Drives a brownish smoke-textured fireball puff that drifts, spins and shrinks to nothing over
 * its life, then hands itself back to the Spawner. setPositionInitial centres it with jitter and
 * draws a fresh timer, drift velocity, spin and peak size. The chaining setters then override
 * those draws for one use.
 */
package app.effects;

import app.scene.GameScene;
import app.util.ColorParser;

public class FireballParticle extends BaseParticle {
    private float velocityX = 100f, velocityY = 0f, drift = 250f, spin = 0f, peakSize = 1f;

    public FireballParticle(GameScene scene, float x, float y) {
        super(scene, x, y, 100f, 100f, scene.activity.textures.smokeRegion);
        setZIndex(6);
        setColor(ColorParser.parse("903b16"));
        lifespan = .55f;
    }

    @Override
    public void onUpdate(float delta) {
        timeLeft -= delta;
        if (timeLeft <= 0) {
            scene.getSpawner().releaseFireball(this);
        } else {
            setX(getX() + velocityX * delta);
            setY(getY() + velocityY * delta);
            // Both scales fall linearly with the remaining fraction of life, the uniform one from
            // peakSize toward zero. With half of life left and peakSize 0.8, they are 0.5 and 0.4.
            setScale(timeLeft / lifespan);
            setRotation(getRotation() + spin * delta);
            setUniformScale((timeLeft / lifespan) * peakSize);
        }
    }

    /**
     * setPositionInitial resets lifespan, timeLeft, velocityX/Y and peakSize. This and the other
     * setters only take effect when called after it.
     */
    public FireballParticle setLifespan(float mean) {
        // Life lies between mean/2 and mean. Mean 0.6 with a draw of 20 gives 0.3 + 0.2 * 0.3 =
        // 0.36 seconds.
        timeLeft = lifespan = mean / 2 + (ColorParser.randomInt(100) / 100f) * mean / 2;
        return this;
    }

    public FireballParticle setSpread(float spreadAmount) {
        // Each axis is a draw scaled to twice spreadAmount, minus spreadAmount, so a draw equal to
        // spreadAmount leaves that axis at rest.
        this.velocityX = ColorParser.randomFloat(spreadAmount * 2) - spreadAmount;
        this.velocityY = ColorParser.randomFloat(spreadAmount * 2) - spreadAmount;
        return this;
    }

    public FireballParticle setPeakSize(float mean) {
        // Peak size is mean plus a random spread scaled to half of mean.
        this.peakSize = mean + ColorParser.randomSpread(mean / 2);
        return this;
    }
    
    @Override
    protected void setPositionInitial(float x, float y, float z) {
        super.setPositionInitial(
            x + ColorParser.randomSpread(5f) - getWidth() / 2f,
            y + ColorParser.randomSpread(5f) - getHeight() / 2f,
            z
        );
        lifespan = .55f;
        timeLeft = lifespan / 2f + (ColorParser.randomInt(100) / 100f) * lifespan / 2f;
        setScale(1f);
        // Drift uses the same centred draw as setSpread, with drift 250 as the spread.
        this.velocityX = ColorParser.randomFloat(drift * 2f) - drift;
        this.velocityY = ColorParser.randomFloat(drift * 2f) - drift;
        this.spin = ColorParser.randomInt(500);
        // A draw of 40 gives a default peak size of 0.8.
        this.peakSize = 0.4f + ColorParser.randomInt(80) / 100f;
    }
}
