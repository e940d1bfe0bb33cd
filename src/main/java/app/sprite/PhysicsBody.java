/*
 * Sprite backed by a dynamic Box2D box body. The constructor sets default values, creates the body
 * in the scene's physics world, and registers a connector so the sprite follows the body. Health
 * starts at the float default of zero, so isAlive is false until a subclass or caller raises
 * health.
 */
package app.sprite;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import game.effect.WeaponSet;
import app.scene.GameScene;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

public class PhysicsBody extends PhysicsSprite
{
	protected WeaponSet weapons;
	protected float health;
	protected float maxHealth;
	protected float speed;
	protected float startX;
	protected float startY;
	protected float targetX;
	protected float targetY;
	protected float density;
	protected float friction;
	protected float restitution;
	protected float spawnDelay;
	protected float damage;
	protected float rotation;
	protected float maxSpeed;

	public PhysicsBody(GameScene context, float x, float y, float width, float height, ITextureRegion sheet, FixtureDef fixtureDef)
	{
		super(context, x, y, width, height, sheet, fixtureDef);

		this.density = 10.0f;
		this.friction = 0.0f;
		this.restitution = 5.0f;
		this.spawnDelay = 20.0f;
		this.damage = 7.0f;
		this.rotation = 0.0f;

		// The box takes its size and position from this sprite, and its material comes from the
		// fixtureDef that is passed in.
		body = PhysicsFactory.createBoxBody(this.context.getPhysicsWorld(), this, BodyType.DynamicBody, fixtureDef);
		// The two true flags make the connector copy both position and rotation from the body to
		// the sprite on each physics step.
		this.context.getPhysicsWorld().registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
		// Storing this sprite on the body lets contact handling get from a Box2D body back to its
		// game object.
		body.setUserData(this);
		setZIndex(2);
	}
	
	@Override
	public void update(float dt)
	{
		// weapons is never assigned here, so it must be set before the first update.
		weapons.tickCooldowns(dt);
	}

	public void reduceHealth(float amount)
	{
		this.health -= amount;
		
		// For example, health 5 minus an amount of 8 gives -3, which is clamped to 0, and isAlive
		// then returns false.
		if (this.health < 0.0f)
		{
			this.health = 0.0f;
		}
	}

	public float getHealth()
	{
		return this.health;
	}

	public float getMaxHealth()
	{
		return this.maxHealth;
	}

	public float getMaxSpeed()
	{
		return this.maxSpeed;
	}

	public WeaponSet getWeapons()
	{
		return this.weapons;
	}

	public boolean isAlive()
	{
		return this.health > 0.0f;
	}
	
	public void scaleSpeed(float scale)
	{
		// The change multiplies, so scaling by 0.5 twice leaves a quarter of the original speed.
		this.speed *= scale;
	}
}
