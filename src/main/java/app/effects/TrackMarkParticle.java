/*
 * Leaves a black circular mark at z 0, beneath the other effects here, that shrinks from half
 * scale to nothing and then returns to the Spawner.
 */
package app.effects;

import app.scene.GameScene;

public class TrackMarkParticle extends BaseParticle {

    public TrackMarkParticle(GameScene scene, float x, float y) {
        super(scene, x, y, 1f, 1f, scene.activity.textures.circleRegion);
        setZIndex(0);
        setRGB(0f, 0f, 0f);
        setScale(0.5f);
    }

    @Override
    public void onUpdate(float delta) {
        timeLeft -= delta;
        if (timeLeft <= 0) {
            scene.getSpawner().releaseTrackMark(this);
        } else {
            // lifespan keeps the inherited 1 second, which this class never changes, so half a
            // second left gives scale 0.25.
            setScale((timeLeft * 0.5f) / lifespan);
        }
    }

    @Override
    protected void setPositionInitial(float x, float y, float z) {
        super.setPositionInitial(x, y, z);
        // Unlike the other particles, life is not randomised; each mark runs for the full
        // lifespan.
        timeLeft = lifespan;
        setScale(0.5f);
    }
}
