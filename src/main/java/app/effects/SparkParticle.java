/*
 * Fires a tiny 3x3 pale-yellow spark in a random direction at 350 units per second along a
 * straight line, then returns it to the Spawner when its short timer ends. There are no setters:
 * each reuse draws the direction and timer afresh in setPositionInitial.
 */
package app.effects;

import app.scene.GameScene;
import app.util.ColorParser;

public class SparkParticle extends BaseParticle {
    private float velocityY = 0f, velocityX = 100f, angle = 0f, speed = 350f;

    public SparkParticle(GameScene scene, float x, float y) {
        super(scene, x, y, 3f, 3f, scene.activity.textures.sparkRegion);
        setZIndex(5);
        setColor(ColorParser.parse("fff3ba"));
        lifespan = .2f;
    }

    @Override
    public void onUpdate(float delta) {
        timeLeft -= delta;
        if (timeLeft <= 0) {
            scene.getSpawner().releaseSpark(this);
        } else {
            setX(getX() + velocityX * delta);
            setY(getY() + velocityY * delta);
        }
    }
    
    @Override
    protected void setPositionInitial(float x, float y, float z) {
        super.setPositionInitial(
            x + ColorParser.randomSpread(5f) - getWidth() / 2f,
            y + ColorParser.randomSpread(5f) - getHeight() / 2f,
            z
        );
        // With lifespan 0.2, a draw of 50 gives 0.1 + 0.5 * 0.1 = 0.15 seconds.
        timeLeft = (lifespan / 2f) + (ColorParser.randomInt(100) / 100f) * lifespan / 2f;
        this.angle = ColorParser.randomInt(360);
        setRotation(angle);
        // Degrees become radians through 0.017453292. An angle of 180 gives velocityX -350 and
        // velocityY near zero.
        this.velocityX = (float) Math.cos(angle * 0.017453292f) * speed;
        this.velocityY = (float) Math.sin(angle * 0.017453292f) * speed;
    }
}
