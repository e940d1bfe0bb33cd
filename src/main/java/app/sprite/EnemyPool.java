/*
 * Turns a fixed kind number into a new object whenever the SpritePool base asks onAllocatePoolItem
 * for one. onAllocatePoolItem passes the request to createEnemy, which picks the class for the
 * pool's kind. Classes that take a start position read the Spawner's current posX and posY. The
 * rest receive only the scene. The Spawner and the scene are shared with the code that built the
 * pool, so the spawner position at allocation time decides where a positioned object starts.
 */
package app.sprite;

import app.hazard.LaserBeam;
import app.hazard.MinigunBullet;
import app.hazard.ClusterGunBullet;
import app.hazard.BlasterBullet;
import app.hazard.ShotgunPellet;
import app.scene.GameScene;
import app.debris.LaserTank;
import app.gib.SawTank;
import app.splinter.Tank;
import app.fluid.RocketTankBullet;
import app.fluid.TankBullet;
import game.entity.Car;

/**
 * Pool of enemy and projectile objects selected by kind. Each new object is added to the scene as soon
 * as it is created.
 */
class EnemyPool extends SpritePool
{
	/**
	 * This value is fixed when the pool is built, so every object the pool allocates is of one
	 * class.
	 */
	public final int kind;
	/**
	 * Coordinates are read from the spawner only when createEnemy runs, not when an object is
	 * reused later.
	 */
	final Spawner factory;

	public EnemyPool(Spawner shapeFactory, GameScene engine, int kind)
	{
		super(engine, 1);
		this.kind = kind;
		this.factory = shapeFactory;
	}

	protected PooledSprite createEnemy()
	{
		PooledSprite result = null;

		// Kinds 0 to 9 each map to one class; any other kind creates a LaserBeam. Kinds 2, 7, 8, 9
		// and the fallback take only the scene, while the rest start at the factory's current
		// position.
		if (this.kind == 0)
		{
			// For example, with the spawner at (200, 64), kind 0 builds a Car at (200, 64) and
			// adds it to the scene.
			Car t = new Car(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(t);
			result = t;
		}
		else if (this.kind == 1)
		{
			Tank t = new Tank(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(t);
			result = t;
		}
		else if (this.kind == 2)
		{
			ShotgunPellet t = new ShotgunPellet(this.scene);
			this.scene.addSprite(t);
			result = t;
		}
		else if (this.kind == 3)
		{
			SawTank t = new SawTank(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(t);
			result = t;
		}
		else if (this.kind == 4)
		{
			LaserTank t = new LaserTank(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(t);
			result = t;
		}
		else if (this.kind == 5)
		{
			TankBullet t = new TankBullet(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(t);
			result = t;
		}
		else if (this.kind == 6)
		{
			RocketTankBullet t = new RocketTankBullet(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(t);
			result = t;
		}
		else if (this.kind == 7)
		{
			MinigunBullet s = new MinigunBullet(this.scene);
			this.scene.addSprite(s);
			result = s;
		}
		else if (this.kind == 8)
		{
			BlasterBullet s = new BlasterBullet(this.scene);
			this.scene.addSprite(s);
			result = s;
		}
		else if (this.kind == 9)
		{
			ClusterGunBullet s = new ClusterGunBullet(this.scene);
			this.scene.addSprite(s);
			result = s;
		}
		else
		{
			LaserBeam s = new LaserBeam(this.scene);
			this.scene.addSprite(s);
			result = s;
		}
		
		return result;
	}

	@Override
	protected Object onAllocatePoolItem()
	{
		PooledSprite result = null;

		// Every branch calls createEnemy, which gives the same result as a single call, and the
		// choice by kind is made in createEnemy.
		if (this.kind == 0) result = this.createEnemy();
		else if (this.kind == 1) result = this.createEnemy();
		else if (this.kind == 2) result = this.createEnemy();
		else if (this.kind == 3) result = this.createEnemy();
		else if (this.kind == 4) result = this.createEnemy();
		else if (this.kind == 5) result = this.createEnemy();
		else if (this.kind == 6) result = this.createEnemy();
		else if (this.kind == 7) result = this.createEnemy();
		else if (this.kind == 8) result = this.createEnemy();
		else if (this.kind == 9) result = this.createEnemy();
		else result = this.createEnemy();
		
		return result;
	}
}
