package app.turret;

import org.andengine.opengl.texture.region.ITextureRegion;

import app.scene.GameScene;
import app.sprite.Wall;

public class PlayerTrack extends Wall {

	public PlayerTrack(final GameScene context, final float x, final float y, final float spawnWidth, final float spawnHeight, final ITextureRegion texture) {
		super(context, x, y, spawnWidth, spawnHeight, texture);
		// width is reused as the wrap period, 5.2% of the track width.
		this.width = this.getWidth() * 0.052f;
	}

	public void wrapPosition(float delta, float speed) {
		float x = this.getX() + speed * delta;

		// Subtracting one period per call makes the track scroll in a loop.
		if (x > this.width) {
			x -= this.width;
		}

		this.setX(x);
	}
}
