package app.sprite;

import app.effects.BurstParticle;
import app.effects.DustParticle;
import app.effects.GlowParticle;
import app.effects.MoteParticle;
import app.effects.RingParticle;
import app.effects.ShardParticle;
import app.effects.SmokeParticle;
import app.effects.TrailParticle;
import app.scene.GameScene;

/**
 * Pool of particle sprites selected by kind. What it creates is not added to the scene.
 */
class ProjectilePool extends SpritePool
{
	public final int kind;
	final ParticleSpawner factory;

	public ProjectilePool(ParticleSpawner shapeFactory, GameScene engine, int kind)
	{
		// The second constructor argument is passed to SpritePool unchanged.
		super(engine, 0);
		this.kind = kind;
		this.factory = shapeFactory;
	}
	
	protected ScaledSprite createProjectile()
	{
		ScaledSprite result = null;

		// Kinds 0 to 6 each map to one particle class; any other kind creates a TrailParticle. The
		// particle starts at the factory's current position, which must be set before allocation.
		if (this.kind == 0) result = new MoteParticle(this.scene, this.factory.posX, this.factory.posY);
		else if (this.kind == 1) result = new DustParticle(this.scene, this.factory.posX, this.factory.posY);
		else if (this.kind == 2) result = new GlowParticle(this.scene, this.factory.posX, this.factory.posY);
		else if (this.kind == 3) result = new SmokeParticle(this.scene, this.factory.posX, this.factory.posY);
		else if (this.kind == 4) result = new RingParticle(this.scene, this.factory.posX, this.factory.posY);
		else if (this.kind == 5) result = new ShardParticle(this.scene, this.factory.posX, this.factory.posY);
		else if (this.kind == 6) result = new BurstParticle(this.scene, this.factory.posX, this.factory.posY);
		else result = new TrailParticle(this.scene, this.factory.posX, this.factory.posY);

		return result;
	}

	@Override
	protected Object onAllocatePoolItem()
	{
		ScaledSprite result = null;

		// Every branch calls the same method, so only createProjectile depends on kind.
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
