/*
 * A 15x15 smoke sprite that drifts to the right and shrinks. setPositionInitial centres it on the
 * point with up to 5 px of jitter, rolls its life and angle, and sets scale .7. onUpdate moves it,
 * scales .7 by the share of lifespan left, and releases it through releaseMuzzleSmoke at zero.
 */
package app.effects;

import app.scene.GameScene;
import app.util.ColorParser;

public class MuzzleSmokeParticle extends BaseParticle {
    private float speed = 100f;

    public MuzzleSmokeParticle(GameScene scene, float x, float y) {
        super(scene, x, y, 15f, 15f, scene.activity.textures.smokeRegion);
        setZIndex(5);
        setColor(ColorParser.parse("aaaaaa"));
        lifespan = .85f;
    }

    @Override
    public void onUpdate(float delta) {
        timeLeft -= delta;
        if (timeLeft <= 0) {
            scene.getSpawner().releaseMuzzleSmoke(this);
        } else {
            // Moves only along +x at 100 px/s.
            setX(getX() + speed * delta);
            // The rolled life never exceeds lifespan, so the scale never rises above the .7 set at
            // spawn. At timeLeft .51 of .85 it is .42.
            setScale((timeLeft / lifespan) * .7f);
        }
    }
    
    @Override
    protected void setPositionInitial(float x, float y, float z) {
        super.setPositionInitial(
            x + ColorParser.randomSpread(5f) - getWidth() / 2f,
            y + ColorParser.randomSpread(5f) - getHeight() / 2f,
            z
        );
        // For example, .85 with a draw of 20 gives .425 + .085 = .51s.
        timeLeft = (lifespan / 2f) + (ColorParser.randomInt(100) / 100f) * lifespan / 2f;
        setRotation(ColorParser.randomInt(360));
        setScale(.7f);
    }
}
