/*
 * Creates particle sprites of one fixed kind for a SpritePool through onAllocatePoolItem and
 * createProjectile. Each particle starts at the Spawner's current posX and posY, which must be set
 * before the pool allocates. Unlike the pools that call addSprite, this class does not attach the
 * particle to the scene, so its caller must do that.
 */
package app.sprite;

import app.effects.ExplosionParticle;
import app.effects.FireballParticle;
import app.effects.GlowParticle;
import app.effects.HitFlashParticle;
import app.effects.RocketExhaustParticle;
import app.effects.LaserSmokeParticle;
import app.effects.SmokeParticle;
import app.effects.SparkStreakParticle;
import app.scene.GameScene;

class ProjectilePool extends SpritePool
{
	/**
	 * This value is fixed at construction, so every particle the pool allocates has the same
	 * class.
	 */
	public final int kind;
	final Spawner factory;

	public ProjectilePool(Spawner shapeFactory, GameScene engine, int kind)
	{
		super(engine, 0);
		this.kind = kind;
		this.factory = shapeFactory;
	}
	
	protected ScaledSprite createProjectile()
	{
		ScaledSprite result = null;

		// Kinds 0 to 6 each map to one particle class; any other kind creates a
		// SparkStreakParticle. The particle starts at the factory's current position, which must be
		// set before allocation.
		if (this.kind == 0) result = new HitFlashParticle(this.scene, this.factory.posX, this.factory.posY);
		else if (this.kind == 1) result = new FireballParticle(this.scene, this.factory.posX, this.factory.posY);
		else if (this.kind == 2) result = new GlowParticle(this.scene, this.factory.posX, this.factory.posY);
		else if (this.kind == 3) result = new SmokeParticle(this.scene, this.factory.posX, this.factory.posY);
		else if (this.kind == 4) result = new RocketExhaustParticle(this.scene, this.factory.posX, this.factory.posY);
		else if (this.kind == 5) result = new LaserSmokeParticle(this.scene, this.factory.posX, this.factory.posY);
		else if (this.kind == 6) result = new ExplosionParticle(this.scene, this.factory.posX, this.factory.posY);
		else result = new SparkStreakParticle(this.scene, this.factory.posX, this.factory.posY);

		return result;
	}

	@Override
	protected Object onAllocatePoolItem()
	{
		ScaledSprite result = null;

		// Every branch calls createProjectile, so the result is the same as one call, and the real
		// selection happens inside createProjectile.
		if (this.kind == 0) result = this.createProjectile();
		else if (this.kind == 1) result = this.createProjectile();
		else if (this.kind == 2) result = this.createProjectile();
		else if (this.kind == 3) result = this.createProjectile();
		else if (this.kind == 4) result = this.createProjectile();
		else if (this.kind == 5) result = this.createProjectile();
		else if (this.kind == 6) result = this.createProjectile();
		else result = this.createProjectile();
		
		return result;
	}
}
