package app.effects;

import app.scene.GameScene;
import app.util.ColorParser;

public class SnowflakeParticle extends BaseParticle {
    private float velocityY = 0f, velocityX = 100f, orbitRadius = 550f, orbitAngle = 0f,
        spawnTimer = 0f, baseAngle = 45f, fadeIn = .2f, fadeOut = .2f, maxLife = 3.5f;

    public SnowflakeParticle(GameScene scene, float x, float y) {
        super(scene, x, y, 15f, 15f, scene.activity.textures.smokeRegion);
        setZIndex(9);
        lifespan = 3.5f; // default lifespan for orbit particles
    }

    @Override
    public void onUpdate(float delta) {
        timeLeft -= delta;
        if (timeLeft <= 0) {
            scene.getSpawner().releaseSnowflake(this);
        } else {
            setX(getX() + velocityX * delta);
            setY(getY() + velocityY * delta);

            // Every spawnTimer expiry re-aims the velocity around baseAngle within 20 degrees.
            // With lifespan 3.5, the next expiry comes after about 1.17s plus up to 2.33s more.
            spawnTimer -= delta;
            if (spawnTimer <= 0) {
                spawnTimer = lifespan / 3f + ColorParser.randomFloat(lifespan * 2f / 3f);
                orbitAngle = baseAngle + ColorParser.randomSpread(20);
                velocityX = (float) Math.cos(orbitAngle * 0.017453292f) * orbitRadius;
                velocityY = (float) Math.sin(orbitAngle * 0.017453292f) * orbitRadius;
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
        // the radius and angle from the field defaults or from the particle's previous use.
        if (f == 0f) {
            orbitRadius = 250f;
            baseAngle = 75f;
        } else if (f == 1f) {
            orbitRadius = 550f;
            baseAngle = 45f;
        } else if (f == 2f) {
            orbitRadius = 850f;
            baseAngle = 15f;
        }
        orbitAngle = baseAngle + ColorParser.randomSpread(20f);
        spawnTimer = lifespan / 3f + ColorParser.randomFloat(lifespan * 2f / 3f);
        setRotation(ColorParser.randomInt(360));
        this.velocityX = (float) Math.cos(orbitAngle * 0.017453292f) * orbitRadius;
        this.velocityY = (float) Math.sin(orbitAngle * 0.017453292f) * orbitRadius;
        // Starts invisible; onUpdate fades it in.
        setScale(0f);
        setUniformScale(0.3f + ColorParser.randomFloat(0.7f));
    }
}
