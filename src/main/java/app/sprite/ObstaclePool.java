/*
 * Creates particle sprites of one fixed kind for a SpritePool through onAllocatePoolItem and
 * createObstacle. Each particle starts at the Spawner's current posX and posY. Unlike the pools
 * that call addSprite, this class leaves attaching the particle to the scene to its caller.
 */
package app.sprite;

import app.effects.MuzzleSmokeParticle;
import app.effects.SmokePuffParticle;
import app.effects.MuzzleFlashParticle;
import app.effects.EmberParticle;
import app.effects.FlashParticle;
import app.effects.SnowflakeParticle;
import app.effects.TrackMarkParticle;
import app.effects.SparkParticle;
import app.scene.GameScene;

class ObstaclePool extends SpritePool
{
	/**
	 * This value is fixed for the pool's life, so every particle the pool allocates has the same
	 * class.
	 */
	public final int kind;
	final Spawner factory;

	public ObstaclePool(Spawner shapeFactory, GameScene engine, int kind)
	{
		super(engine, 0);
		this.kind = kind;
		this.factory = shapeFactory;
	}
	
	protected ScaledSprite createObstacle()
	{
		ScaledSprite result = null;

		// Kinds 0 to 6 each map to one particle class; any other kind, including ones out of range,
		// creates a SnowflakeParticle. The particle starts at the factory's current position, which
		// must be set before allocation.
		if (this.kind == 0) result = new TrackMarkParticle(this.scene, this.factory.posX, this.factory.posY);
		else if (this.kind == 1) result = new MuzzleSmokeParticle(this.scene, this.factory.posX, this.factory.posY);
		else if (this.kind == 2) result = new SmokePuffParticle(this.scene, this.factory.posX, this.factory.posY);
		else if (this.kind == 3) result = new EmberParticle(this.scene, this.factory.posX, this.factory.posY);
		else if (this.kind == 4) result = new SparkParticle(this.scene, this.factory.posX, this.factory.posY);
		else if (this.kind == 5) result = new MuzzleFlashParticle(this.scene, this.factory.posX, this.factory.posY);
		else if (this.kind == 6) result = new FlashParticle(this.scene, this.factory.posX, this.factory.posY);
		else result = new SnowflakeParticle(this.scene, this.factory.posX, this.factory.posY);

		return result;
	}

	@Override
	protected Object onAllocatePoolItem()
	{
		ScaledSprite result = null;

		// Every branch calls createObstacle, so the result is the same as one call, and the kind
		// is resolved inside createObstacle.
		if (this.kind == 0) result = this.createObstacle();
		else if (this.kind == 1) result = this.createObstacle();
		else if (this.kind == 2) result = this.createObstacle();
		else if (this.kind == 3) result = this.createObstacle();
		else if (this.kind == 4) result = this.createObstacle();
		else if (this.kind == 5) result = this.createObstacle();
		else if (this.kind == 6) result = this.createObstacle();
		else result = this.createObstacle();
		
		return result;
	}
}
