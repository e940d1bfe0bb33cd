/*
 * Throws a thin 15x3 streak from the given point, aimed within a random spread around the angle
 * passed as the third argument of setPositionInitial. It moves in a straight line until its short
 * timer runs out, then returns to the Spawner.
 */
package app.effects;

import app.scene.GameScene;
import app.util.ColorParser;

public class SparkStreakParticle extends BaseParticle {
    private float velocityY = 0f, velocityX = 100f, angle = 0f, speed = 350f;

    public SparkStreakParticle(GameScene scene, float x, float y) {
        super(scene, x, y, 15f, 3f, scene.activity.textures.sparkRegion);
        setZIndex(5);
        setColor(ColorParser.parse("fffbeb"));
        lifespan = .2f;
        // Rotating about the midpoint of the left edge keeps the streak's tail at its position
        // while its body swings toward the heading.
        setRotationCenter(0, getHeight() / 2f);
    }

        @Override
        public void onUpdate(float delta) {
            timeLeft -= delta;
            if (timeLeft <= 0) {
                scene.getSpawner().releaseSparkStreak(this);
            } else {
                setX(getX() + velocityX * delta);
                setY(getY() + velocityY * delta);
            }
        }
    
        /**
         * Must follow setPositionInitial, which recomputes velocity. Size 3 gives uniform scale
         * 1.75 and doubles the speed, and repeated calls compound the velocity factor.
         */
        public void setGrowth(float size) {
            setUniformScale(1 + size / 4f);
            velocityX *= 1 + size / 3f;
            velocityY *= 1 + size / 3f;
        }

        @Override
        protected void setPositionInitial(float x, float y, float f) {
            super.setPositionInitial(
                x + ColorParser.randomSpread(5f) - getWidth() / 2f,
                y + ColorParser.randomSpread(5f) - getHeight() / 2f,
                f
            );
            timeLeft = (lifespan / 2f) + (ColorParser.randomInt(100) / 100f) * lifespan / 2f;
            // Here the third argument acts as a heading in degrees: passing 90 aims streaks around
            // 90 with a random spread of 50.
            this.angle = ColorParser.randomSpread(50) + f;
            setRotation(angle);
            this.velocityX = (float) Math.cos(angle * 0.017453292f) * speed;
            this.velocityY = (float) Math.sin(angle * 0.017453292f) * speed;
        }
    }
