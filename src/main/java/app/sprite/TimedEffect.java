/*
 * Sprite with a lifetime that starts at one second and decreases by the frame time on each update.
 */
package app.sprite;

import game.effect.Weapon;
import app.scene.GameScene;
import org.andengine.opengl.texture.region.ITextureRegion;

public class TimedEffect extends SimpleSprite
{
	protected float timeLeft;
	protected Weapon weapon;
	protected float speedFactor;
	protected float speed;
	protected float heading;
	protected float turnRate;
	protected float damage;
	protected float damagePerSecond;

	public TimedEffect(GameScene context, float x, float y, float width, float height, ITextureRegion sheet)
	{
		super(context, x, y, width, height, sheet);
		this.damage = 1.0f;
		this.damagePerSecond = 1.0f;
		this.timeLeft = 1.0f;
	}
	
	@Override
	public void update(float dt)
	{
		this.timeLeft -= dt;

		// onExpire runs on every update where timeLeft is at or below zero; for example, steps of
		// 0.4 from 1.0 give 0.6, 0.2 and then -0.2, which triggers it.
		if (this.timeLeft <= 0.0f)
		{
			onExpire();
		}
	}
}
