/*
 * Sprite built by SimpleSprite from a position, a size and a texture, and it adds no behavior of
 * its own.
 */
package app.sprite;

import app.scene.GameScene;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Wall extends SimpleSprite
{
	protected float width;
	protected float height;

	public Wall(GameScene context, float x, float y, float width, float height, ITextureRegion sheet)
	{
		super(context, x, y, width, height, sheet);
	}
}
