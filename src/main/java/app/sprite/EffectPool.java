/*
 * Builds new pooled game objects of a single kind for a SpritePool that calls onAllocatePoolItem
 * whenever it needs one. The kind fixed at construction selects a class inside createEffect. Each
 * object is added to the scene as soon as it is built, before the pool hands it out. Classes that
 * take a start position read the Spawner's posX and posY at the moment of allocation, so the
 * spawner's position must be set before the pool creates anything.
 */
package app.sprite;

import app.hazard.CannonBullet;
import app.hazard.MachineGunBullet;
import app.hazard.RocketBullet;
import app.hazard.ClusterFragment;
import app.scene.GameScene;
import app.shrapnel.Quad;
import app.river.RocketTank;
import game.Loot;
import app.fluid.EnemyBullet;
import app.fluid.HeavyTankBullet;
import app.brick.ExplosiveTank;
import app.ice.HeavyTank;

class EffectPool extends SpritePool
{
	/**
	 * This value stays the same for the life of the pool, so every object the pool creates has the
	 * same class.
	 */
	public final int kind;
	/**
	 * Only posX and posY are read from the spawner, and only while an object is being created.
	 */
	final Spawner factory;

	public EffectPool(Spawner shapeFactory, GameScene engine, int kind)
	{
		super(engine, 1);
		this.kind = kind;
		this.factory = shapeFactory;
	}

	protected PooledSprite createEffect()
	{
		PooledSprite result = null;

		// Kinds 0 to 9 each map to one class; any other kind creates a ClusterFragment. Kinds 0, 8,
		// 9 and the fallback take only the scene, while the rest start at the factory's current
		// position.
		if (this.kind == 0)
		{
			MachineGunBullet s = new MachineGunBullet(this.scene);
			this.scene.addSprite(s);
			result = s;
		}
		else if (this.kind == 1)
		{
			// For example, with the spawner at (40, 120), kind 1 creates a Quad at (40, 120) and
			// adds it to the scene.
			Quad fs = new Quad(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(fs);
			result = fs;
		}
		else if (this.kind == 2)
		{
			HeavyTank it = new HeavyTank(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(it);
			result = it;
		}
		else if (this.kind == 3)
		{
			ExplosiveTank bt = new ExplosiveTank(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(bt);
			result = bt;
		}
		else if (this.kind == 4)
		{
			RocketTank rt = new RocketTank(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(rt);
			result = rt;
		}
		else if (this.kind == 5)
		{
			EnemyBullet dr = new EnemyBullet(this.scene, this.factory.posX, this.factory.posY);
			this.scene.addSprite(dr);
			result = dr;
		}
		else if (this.kind == 6)
		{
			HeavyTankBullet m = new HeavyTankBullet(this.scene, this.factory.posX, this.factory.posY);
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
			CannonBullet b = new CannonBullet(this.scene);
			this.scene.addSprite(b);
			result = b;
		}
		else if (this.kind == 9)
		{
			RocketBullet s = new RocketBullet(this.scene);
			this.scene.addSprite(s);
			result = s;
		}
		else
		{
			ClusterFragment s = new ClusterFragment(this.scene);
			this.scene.addSprite(s);
			result = s;
		}
		
		return result;
	}

	@Override
	protected Object onAllocatePoolItem()
	{
		PooledSprite result = null;

		// Every branch calls createEffect, so the result is the same as one direct call, and the
		// real choice of class happens inside createEffect.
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
