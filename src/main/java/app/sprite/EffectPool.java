package app.sprite;

import app.hazard.Bomb;
import app.hazard.Pellet;
import app.hazard.Seeker;
import app.hazard.Shockwave;
import app.scene.GameScene;
import app.shrapnel.Shrapnel;
import app.river.RiverTile;
import game.Loot;
import app.fluid.Drip;
import app.fluid.Mist;
import app.brick.BrickTile;
import app.ice.IceTile;

/**
 * Pool of scene objects selected by kind. Each new object is added to the scene as soon as it is
 * created, before the pool hands it out.
 */
class EffectPool extends SpritePool
{
	public final int kind;
	final ParticleSpawner factory;

	public EffectPool(ParticleSpawner shapeFactory, GameScene engine, int kind)
	{
		// The second constructor argument is passed to SpritePool unchanged.
		super(engine, 1);
		this.kind = kind;
		this.factory = shapeFactory;
	}

	protected PooledSprite createEffect()
	{
		PooledSprite result = null;

		// Kinds 0 to 9 each map to one class; any other kind creates a Shockwave. Kinds 0, 8, 9
		// and the fallback take only the scene, while the rest start at the factory's current
		// position.
		if (this.kind == 0)
		{
			Pellet s = new Pellet(this.scene);
			// Registering the object with the scene here means callers get an object that is
			// already attached.
			this.scene.addSprite(s);
			result = s;
		}
		else if (this.kind == 1)
		{
			Shrapnel fs = new Shrapnel(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(fs);
			result = fs;
		}
		else if (this.kind == 2)
		{
			IceTile it = new IceTile(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(it);
			result = it;
		}
		else if (this.kind == 3)
		{
			BrickTile bt = new BrickTile(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(bt);
			result = bt;
		}
		else if (this.kind == 4)
		{
			RiverTile rt = new RiverTile(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(rt);
			result = rt;
		}
		else if (this.kind == 5)
		{
			Drip dr = new Drip(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(dr);
			result = dr;
		}
		else if (this.kind == 6)
		{
			Mist m = new Mist(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(m);
			result = m;
		}
		else if (this.kind == 7)
		{
			Loot b = new Loot(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(b);
			result = b;
		}
		else if (this.kind == 8)
		{
			Bomb b = new Bomb(this.scene);
			this.scene.addSprite(b);
			result = b;
		}
		else if (this.kind == 9)
		{
			Seeker s = new Seeker(this.scene);
			this.scene.addSprite(s);
			result = s;
		}
		else
		{
			Shockwave s = new Shockwave(this.scene);
			this.scene.addSprite(s);
			result = s;
		}
		
		return result;
	}

	@Override
	protected Object onAllocatePoolItem()
	{
		PooledSprite result = null;

		// Every branch calls the same method, so only createEffect depends on kind.
		if (this.kind == 0) result = this.createEffect();
		else if (this.kind == 1) result = this.createEffect();
		else if (this.kind == 2) result = this.createEffect();
		else if (this.kind == 3) result = this.createEffect();
		else if (this.kind == 4) result = this.createEffect();
		else if (this.kind == 5) result = this.createEffect();
		else if (this.kind == 6) result = this.createEffect();
		else if (this.kind == 7) result = this.createEffect();
		else if (this.kind == 8) result = this.createEffect();
		else if (this.kind == 9) result = this.createEffect();
		else result = this.createEffect();
		
		return result;
	}
}
