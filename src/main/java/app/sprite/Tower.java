package app.sprite;

import app.scene.GameScene;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Tower extends SimpleSprite
{
	protected PhysicsBody owner;
	protected PooledSprite marker;
	protected float markerY;
	
	public Tower(GameScene context, float x, float y, float width, float height, ITextureRegion sheet, PhysicsBody owner)
	{
		super(context, x, y, width, height, sheet);
		this.owner = owner;
		
		{
			// Places a hidden 2×2 marker at the tower's right edge. Its y of height/2 − 1
			// centers it vertically.
			this.attachChild(this.marker = new PooledSprite(this.context, width, height/2.0f - 1.0f, 2.0f, 2.0f, this.context.activity.textures.fourthHudIconRegion));
			this.marker.setVisible(false);
			// Caches the marker's starting y.
			this.markerY = this.marker.getY();
		}
	}
	
	/**
	 * Overrides the update with nothing, so towers do no per-frame work.
	 */
	@Override
	public void update(float dt)
	{

	}
	
	public PooledSprite getMarker()
	{
		return this.marker;
	}
	
	public PhysicsBody getOwner()
	{
		return this.owner;
	}
}
