/*
 * A 20x20 smoke sprite that drifts to the right and shrinks away. setPositionInitial centres it on
 * the given point with up to 10 px of jitter and rolls its life, angle and size factor. onUpdate
 * then moves it, scales it by the share of lifespan left, and releases it through the spawner when
 * the time runs out.
 */
package app.effects;

import app.scene.GameScene;
import app.util.ColorParser;

public class LaserSmokeParticle extends BaseParticle {
    private float speed = 200f;

    public LaserSmokeParticle(GameScene scene, float x, float y) {
        super(scene, x, y, 20f, 20f, scene.activity.textures.smokeRegion);
        setZIndex(5);
        setColor(ColorParser.parse("000000"));
        lifespan = .25f;
    }

    @Override
    public void onUpdate(float delta) {
        timeLeft -= delta;
        if (timeLeft <= 0) {
            scene.getSpawner().releaseLaserSmoke(this);
        } else {            
            // Moves only along +x at 200 px/s.
            setX(getX() + speed * delta);
            // Scale follows the share of the full lifespan that is left, not of the rolled life. A
            // particle rolled at .15s therefore shows .3 on its first frame after the .5 set at
            // spawn.
            setScale((timeLeft / lifespan) * .5f);
        }
    }
    
    @Override
    protected void setPositionInitial(float x, float y, float z) {
        super.setPositionInitial(
            x + ColorParser.randomSpread(10f) - getWidth() / 2f,
            y + ColorParser.randomSpread(10f) - getHeight() / 2f,
            z
        );
        timeLeft = (lifespan / 2f) + (ColorParser.randomInt(100) / 100f) * lifespan / 2f;
        setRotation(ColorParser.randomInt(360));
        setScale(.5f);
        // For example, a draw of 35 gives .65.
        setUniformScale(0.3f + (ColorParser.randomInt(70) / 100f));
    }
}
