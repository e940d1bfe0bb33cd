/*
 * A 25x25 smoke puff, scattered widely around its spawn point, that spins, drifts right and
 * shrinks over about a second. setPositionInitial resets its timing and looks. The chainable
 * setLifespan and setJitter can then override the life and nudge the position, and onUpdate moves
 * it and releases it through releasePuff at zero.
 */
package app.effects;

import app.scene.GameScene;
import app.util.ColorParser;

public class SmokePuffParticle extends BaseParticle {
    private float speed = 100f, spin = 0f;

    public SmokePuffParticle(GameScene scene, float x, float y) {
        super(scene, x, y, 25f, 25f, scene.activity.textures.smokeRegion);
        setZIndex(5);
        setColor(ColorParser.parse("dddddd"));
        lifespan = 1.35f;
    }

    @Override
    public void onUpdate(float delta) {
        timeLeft -= delta;
        if (timeLeft <= 0) {
            scene.getSpawner().releasePuff(this);
        } else {
            // Moves only along +x at 100 px/s.
            setX(getX() + speed * delta);
            setScale((timeLeft / lifespan) * .75f);
            setRotation(getRotation() + spin * delta);
        }
    }

    /**
     * Must follow setPositionInitial, which resets lifespan to 1.35 and rerolls timeLeft.
     */
    public SmokePuffParticle setLifespan(float mean) {
        // For example, mean 2 with a draw of 50 gives 1 + .5 = 1.5s. Because lifespan and timeLeft
        // come out equal, onUpdate starts the puff at the full .75 scale.
        timeLeft = lifespan = mean / 2 + (ColorParser.randomInt(100) / 100f) * mean / 2;
        return this;
    }

    /**
     * Nudges the position already set, so it only makes sense after setPositionInitial.
     */
    public SmokePuffParticle setJitter(float amount) {
        // Offsets the current top-left corner rather than the centre. An amount of 10 moves each
        // axis by up to 10 px.
        float x = getX(), y = getY();
        x += ColorParser.randomSpread(amount);
        y += ColorParser.randomSpread(amount);
        setX(x);
        setY(y);
        return this;
    }
    
    @Override
    protected void setPositionInitial(float x, float y, float z) {
        // A jitter of up to 100 px spreads the puffs over a wide area, unlike the 5 to 10 px used
        // by the other particles.
        super.setPositionInitial(
            x + ColorParser.randomSpread(100f) - getWidth() / 2f,
            y + ColorParser.randomSpread(100f) - getHeight() / 2f,
            z
        );
        lifespan = 1.35f;
        timeLeft = lifespan / 2f + (ColorParser.randomInt(100) / 100f) * lifespan / 2f;
        // Spin is in degrees per second, applied in onUpdate.
        spin = ColorParser.randomInt(400);
        setRotation(ColorParser.randomInt(360));
        setScale(.75f);
        // The size factor runs from .5 to .99 and is kept apart from the .75 base scale that
        // onUpdate shrinks.
        setUniformScale(0.5f + (ColorParser.randomInt(50) / 100f));
    }
}
