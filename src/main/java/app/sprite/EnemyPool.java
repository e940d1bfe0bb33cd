package app.sprite;

import app.hazard.Beam;
import app.hazard.Dart;
import app.hazard.ShardBurst;
import app.hazard.SpinOrb;
import app.hazard.Spike;
import app.scene.GameScene;
import app.debris.Debris;
import app.gib.Gib;
import app.splinter.Splinter;
import app.fluid.Trace;
import app.fluid.Vapor;
import game.entity.Turret;

/**
 * Pool of enemy and hazard objects selected by kind. Each new object is added to the scene as soon
 * as it is created.
 */
class EnemyPool extends SpritePool
{
	public final int kind;
	final ParticleSpawner factory;

	public EnemyPool(ParticleSpawner shapeFactory, GameScene engine, int kind)
	{
		// The second constructor argument is passed to SpritePool unchanged.
		super(engine, 1);
		this.kind = kind;
		this.factory = shapeFactory;
	}

	protected PooledSprite createEnemy()
	{
		PooledSprite result = null;

		// Kinds 0 to 9 each map to one class; any other kind creates a Beam. Kinds 2, 7, 8, 9 and
		// the fallback take only the scene, while the rest start at the factory's current
		// position.
		if (this.kind == 0)
		{
			Turret t = new Turret(this.scene, this.factory.posX, this.factory.posY);
			// Registering the object with the scene here means callers get an object that is
			// already attached.
			this.scene.addSprite(t);
			result = t;
		}
		else if (this.kind == 1)
		{
			Splinter t = new Splinter(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(t);
			result = t;
		}
		else if (this.kind == 2)
		{
			Spike t = new Spike(this.scene);
			this.scene.addSprite(t);
			result = t;
		}
		else if (this.kind == 3)
		{
			Gib t = new Gib(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(t);
			result = t;
		}
		else if (this.kind == 4)
		{
			Debris t = new Debris(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(t);
			result = t;
		}
		else if (this.kind == 5)
		{
			Vapor t = new Vapor(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(t);
			result = t;
		}
		else if (this.kind == 6)
		{
			Trace t = new Trace(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(t);
			result = t;
		}
		else if (this.kind == 7)
		{
			Dart s = new Dart(this.scene);
			this.scene.addSprite(s);
			result = s;
		}
		else if (this.kind == 8)
		{
			SpinOrb s = new SpinOrb(this.scene);
			this.scene.addSprite(s);
			result = s;
		}
		else if (this.kind == 9)
		{
			ShardBurst s = new ShardBurst(this.scene);
			this.scene.addSprite(s);
			result = s;
		}
		else
		{
			Beam s = new Beam(this.scene);
			this.scene.addSprite(s);
			result = s;
		}
		
		return result;
	}

	@Override
	protected Object onAllocatePoolItem()
	{
		PooledSprite result = null;

		// Every branch calls the same method, so only createEnemy depends on kind.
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
