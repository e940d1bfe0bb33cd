package app.sprite;

import app.scene.GameScene;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Barrel extends SimpleSprite
{
	protected PhysicsBody owner;
	protected final float anchorX;
	protected int count;

	public Barrel(GameScene context, float x, float y, float width, float height, ITextureRegion sheet, PhysicsBody owner)
	{
		super(context, x, y, width, height, sheet);
		this.count = 0;

		this.owner = owner;

		// Shifts the barrel up by half its height, so the y passed in becomes its vertical center.
		this.setY(y - this.getHeight()/2.0f);

		// Records the x position after construction as the fixed horizontal anchor.
		this.anchorX = this.getX();
	}
	
	public int getCount()
	{
		return this.count;
	}

	public void setCount(int count)
	{
		this.count = count;
	}
	
	/**
	 * Empty hook for subclasses to override.
	 */
	public void onActivated()
	{

	}
}
