/*
 * Base sprite for pooled objects that are turned on and off instead of being destroyed. Activation
 * places the sprite at a start point, shows it and resumes its updates. Deactivation parks it far
 * off-screen, hides it and stops its updates.
 */
package app.sprite;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

import app.scene.GameScene;

public class PooledSprite extends Sprite
{
	protected GameScene context;

	public PooledSprite(GameScene context, float x, float y, float width, float height, ITextureRegion sheet)
	{
		super(x, y, width, height, sheet, context.activity.textures.vertexBufferObjectManager);
		this.context = context;
		// Centering the scale origin makes scaling grow or shrink the sprite around its middle
		// instead of its corner.
		this.setScaleCenter(this.getWidth()/2.0f, this.getHeight()/2.0f);
	}
	
	public void collectChildren(IEntity entity, ArrayList out)
	{
		// The entity is added before its children, so the list comes out in depth-first pre-order
		// with the root first.
		out.add(entity);
	
		for (int i1 = 0; i1 < entity.getChildCount(); i1++)
		{
			this.collectChildren(entity.getChildByIndex(i1), out);
		}
	}
	
	public float getMaxDimension()
	{
		float max = 0.0f;

		// When width equals height, width is returned; for a 30 by 50 sprite the method returns
		// 50.
		if (this.getWidth() >= this.getHeight())
		{
			max = this.getWidth();
		}
		else
		{
			max = this.getHeight();
		}

		return max;
	}
	
	public float getCenterX()
	{
		return this.getX() + this.getWidth()/2.0f;
	}
	
	public float getCenterY()
	{
		return this.getY() + this.getHeight()/2.0f;
	}
	
	protected void activate(float startX, float startY, float rotation)
	{
		this.setX(startX);
		this.setY(startY);
		this.setIgnoreUpdate(false);
		this.setVisible(true);
	}
	
	protected void deactivate()
	{
		// Moving the sprite far out of view keeps a parked object from overlapping anything on
		// screen even if something still draws or tests it.
		this.setX(-100000.0f);
		this.setY(-100000.0f);
		this.setIgnoreUpdate(true);
		this.setVisible(false);
	}
	
	public void update(float dt)
	{

	}
	
	public void onExpire()
	{

	}
}
