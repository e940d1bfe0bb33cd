/*
 * Flies a small 6x6 spark-textured ember in a straight line at a fixed velocity until its short
 * timer runs out, then returns it to the scene's Spawner. setPositionInitial picks a random
 * heading and resets the life. setLifespan and setSpread replace those values, so they only hold
 * when called after it.
 */
package app.effects;

import app.scene.GameScene;
import app.util.ColorParser;

public class EmberParticle extends BaseParticle {
    private float velocityY = 0f, velocityX = 100f, angle = 0f, speed = 550f;

    public EmberParticle(GameScene scene, float x, float y) {
        super(scene, x, y, 6f, 6f, scene.activity.textures.sparkRegion);
        setZIndex(5);
        setColor(ColorParser.parse("ffeed7"));
        lifespan = .2f;
    }

    @Override
    public void onUpdate(float delta) {
        timeLeft -= delta;
        if (timeLeft <= 0) {
            scene.getSpawner().releaseEmber(this);
        } else {
            setX(getX() + velocityX * delta);
            setY(getY() + velocityY * delta);
        }
    }

    public EmberParticle setLifespan(float value) {
        // Draws a life between half of value and value. For example, value 0.4 with a draw of 50
        // gives 0.2 + 0.5 * 0.2 = 0.3 seconds, and timeLeft starts full.
        timeLeft = lifespan = value / 2 + (ColorParser.randomInt(100) / 100f) * value / 2;
        return this;
    }

    public EmberParticle setSpread(float value) {
        // Each axis is a draw scaled to twice value, minus value. A draw of value gives zero on
        // that axis, and a draw of zero gives -value.
        this.velocityX = ColorParser.randomFloat(value * 2) - value;
        this.velocityY = ColorParser.randomFloat(value * 2) - value;
        return this;
    }
    
    @Override
    protected void setPositionInitial(float x, float y, float z) {
        super.setPositionInitial(
            x + ColorParser.randomSpread(5f) - getWidth() / 2f,
            y + ColorParser.randomSpread(5f) - getHeight() / 2f,
            z
        );
        // Restores the default life so that a value from an earlier setLifespan does not carry
        // over into this use.
        lifespan = .2f;
        timeLeft = lifespan / 2f + (ColorParser.randomInt(100) / 100f) * lifespan / 2f;
        this.angle = ColorParser.randomInt(360);
        setRotation(angle);
        // 0.017453292 converts degrees to radians. Rotation and travel share one angle, so angle
        // 90 gives velocityX near 0 and velocityY 550.
        this.velocityX = (float) Math.cos(angle * 0.017453292f) * speed;
        this.velocityY = (float) Math.sin(angle * 0.017453292f) * speed;
    }
}
