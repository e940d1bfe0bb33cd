package app.effects;

import app.scene.GameScene;
import app.util.ColorParser;

public class SnowflakeParticle extends BaseParticle {
    private float velocityY = 0f, velocityX = 100f, speed = 550f, heading = 0f,
        reaimTimer = 0f, baseAngle = 45f, fadeIn = .2f, fadeOut = .2f, maxLife = 3.5f;

    public SnowflakeParticle(GameScene scene, float x, float y) {
        super(scene, x, y, 15f, 15f, scene.activity.textures.smokeRegion);
        setZIndex(9);
        lifespan = 3.5f; // default lifespan for snowflakes
    }

    @Override
    public void onUpdate(float delta) {
        timeLeft -= delta;
        if (timeLeft <= 0) {
            scene.getSpawner().releaseSnowflake(this);
        } else {
            setX(getX() + velocityX * delta);
            setY(getY() + velocityY * delta);

            // Every reaimTimer expiry re-aims the velocity around baseAngle within 20 degrees.
            // With lifespan 3.5, the next expiry comes after about 1.17s plus up to 2.33s more.
            reaimTimer -= delta;
            if (reaimTimer <= 0) {
                reaimTimer = lifespan / 3f + ColorParser.randomFloat(lifespan * 2f / 3f);
                heading = baseAngle + ColorParser.randomSpread(20);
                velocityX = (float) Math.cos(heading * 0.017453292f) * speed;
                velocityY = (float) Math.sin(heading * 0.017453292f) * speed;
            }

            // Scale ramps from 0 to 1 over the first fadeIn seconds and back to 0 over the last
            // fadeOut seconds. The clamps hold it within 0..1.
            if (timeLeft <= fadeOut) {
                setScale(timeLeft / fadeOut);
                if (getScale() < 0) setScale(0);
            } else if (timeLeft >= maxLife - fadeIn) {
                setScale((maxLife - timeLeft) / fadeIn);
                if (getScale() > 1) setScale(1);
            }
        }
    }

    @Override
    protected void setPositionInitial(float x, float y, float f) {
        super.setPositionInitial(
            x + ColorParser.randomSpread(5f) - getWidth() / 2f,
            y + ColorParser.randomSpread(5f) - getHeight() / 2f,
            f
        );
        lifespan = 3.5f;
        // maxLife records the starting timeLeft so the fade-in can measure elapsed time.
        timeLeft = maxLife = lifespan / 2f + (ColorParser.randomInt(100) / 100f) * lifespan / 2f;
        // The third argument picks a tier: faster and flatter as it grows. Any other value keeps
        // the speed and heading from the field defaults or from the particle's previous use.
        if (f == 0f) {
            speed = 250f;
            baseAngle = 75f;
        } else if (f == 1f) {
            speed = 550f;
            baseAngle = 45f;
        } else if (f == 2f) {
            speed = 850f;
            baseAngle = 15f;
        }
        heading = baseAngle + ColorParser.randomSpread(20f);
        reaimTimer = lifespan / 3f + ColorParser.randomFloat(lifespan * 2f / 3f);
        setRotation(ColorParser.randomInt(360));
        this.velocityX = (float) Math.cos(heading * 0.017453292f) * speed;
        this.velocityY = (float) Math.sin(heading * 0.017453292f) * speed;
        // Starts invisible; onUpdate fades it in.
        setScale(0f);
        setUniformScale(0.3f + ColorParser.randomFloat(0.7f));
    }
}
