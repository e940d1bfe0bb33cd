package app.sprite;

import java.util.ArrayList;

import app.scene.GameScene;
import app.util.ColorParser;

/**
 * Builds a weighted spawn table and turns a spawn budget into spawned objects around the screen
 * edge.
 */
public class EnemySpawner
{
	private GameScene engine;
	private ArrayList spawns;
	public float[] speedScales;
	
	public EnemySpawner(GameScene engine)
	{
		this.engine = engine;
		this.spawns = new ArrayList();
		this.speedScales = new float[5];

		for (int i1 = 0; i1 < 5; i1++)
		{
			// The scales are 1, 2, 3, 4 and 5, one for each lane.
			this.speedScales[i1] = (1.0f*(i1 + 1));
		}

		// For each lane, kinds 0 to 7 use the multipliers 1, 2, 5, 8, 14, 20, 30 and 45. A kind
		// gets 10×multiplier×scale entries, each with speed multiplier×scale. In lane 1, kind 7
		// gets 450 entries at speed 45; in lane 5 it gets 2250 entries at speed 225. The table
		// holds 18750 entries in total.
		for (int i1 = 0; i1 < 5; i1++)
		{
			for (int i2 = 0; i2 < 0 + (int)(10.0f*this.speedScales[i1]); i2++)
			{
				this.spawns.add(new SpawnInfo(this, 0, i1 + 1, 1.0f*1.0f*this.speedScales[i1]));
			}
			
			for (int i2 = 0; i2 < 0 + (int)(10.0f*2.0f*this.speedScales[i1]); i2++)
			{
				this.spawns.add(new SpawnInfo(this, 1, i1 + 1, 1.0f*2.0f*this.speedScales[i1]));
			}
			
			for (int i2 = 0; i2 < 0 + (int)(10.0f*5.0f*this.speedScales[i1]); i2++)
			{
				this.spawns.add(new SpawnInfo(this, 2, i1 + 1, 1.0f*5.0f*this.speedScales[i1]));
			}
			
			for (int i2 = 0; i2 < 0 + (int)(10.0f*8.0f*this.speedScales[i1]); i2++)
			{
				this.spawns.add(new SpawnInfo(this, 3, i1 + 1, 1.0f*8.0f*this.speedScales[i1]));
			}
			
			for (int i2 = 0; i2 < 0 + (int)(10.0f*14.0f*this.speedScales[i1]); i2++)
			{
				this.spawns.add(new SpawnInfo(this, 4, i1 + 1, 1.0f*14.0f*this.speedScales[i1]));
			}
			
			for (int i2 = 0; i2 < 0 + (int)(10.0f*20.0f*this.speedScales[i1]); i2++)
			{
				this.spawns.add(new SpawnInfo(this, 5, i1 + 1, 1.0f*20.0f*this.speedScales[i1]));
			}
			
			for (int i2 = 0; i2 < 0 + (int)(10.0f*30.0f*this.speedScales[i1]); i2++)
			{
				this.spawns.add(new SpawnInfo(this, 6, i1 + 1, 1.0f*30.0f*this.speedScales[i1]));
			}
			
			for (int i2 = 0; i2 < 0 + (int)(10.0f*45.0f*this.speedScales[i1]); i2++)
			{
				this.spawns.add(new SpawnInfo(this, 7, i1 + 1, 1.0f*45.0f*this.speedScales[i1]));
			}
		}
	}
	
	/**
	 * Spends the budget in whole units; the smallest speed is 1, so each pass removes at least 1
	 * and the loop ends.
	 */
	public void spawnDue(float charginess)
	{
		float spawnCarry = charginess;

		while (spawnCarry >= 1.0f)
		{
			int trials = this.spawns.size();
			ColorParser.randomInt(trials);
			SpawnInfo chosenSpawn = null;
		
			// Draws up to `trials` random entries and keeps the first one whose speed fits the
			// budget. If none fits, the last entry drawn is used anyway.
			for (int i1 = 0; i1 < trials; i1++)
			{
		    	int index = ColorParser.randomInt(trials);
		    	chosenSpawn = (SpawnInfo)this.spawns.get(index);
		
				if (chosenSpawn.getSpeed() <= spawnCarry)
				{
					break;
				}
			}
		
			// Spawns start 300 px beyond one of four edges. Sides 0 and 1 pick a random y, sides 2
			// and 3 a random x, with the range shortened by 150.
			float s1 = -300.0f;
			float s2 = -300.0f;
			int side = ColorParser.randomInt(4);
			
			if (side == 0)
			{
		    	s2 = ColorParser.randomFloat(this.engine.getHeightPx() - 150.0f);
			}
			else if (side == 1)
			{
				s1 = this.engine.getWidthPx() + 300.0f;
		    	s2 = ColorParser.randomFloat(this.engine.getHeightPx() - 150.0f);
			}
			else if (side == 2)
			{
		    	s1 = ColorParser.randomFloat(this.engine.getWidthPx() - 150.0f);
			}
			else
			{
		    	s1 = ColorParser.randomFloat(this.engine.getWidthPx() - 150.0f);
				s2 = this.engine.getHeightPx() + 300.0f;
			}
		
			float rot = 0.0f;

			if (chosenSpawn.getKind() == 0)
			{
				this.engine.getSpawner().spawnQuad(s1, s2, rot).setLevel(chosenSpawn.getLane());
			}
			else if (chosenSpawn.getKind() == 1)
			{
				this.engine.getSpawner().spawnCar(s1, s2, rot).setLevel(chosenSpawn.getLane());
			}
			else if (chosenSpawn.getKind() == 2)
			{
				this.engine.getSpawner().spawnTank(s1, s2, rot).setLevel(chosenSpawn.getLane());
			}
			else if (chosenSpawn.getKind() == 3)
			{
				this.engine.getSpawner().spawnExplosiveTank(s1, s2, rot).setLevel(chosenSpawn.getLane());
			}
			else if (chosenSpawn.getKind() == 4)
			{
				this.engine.getSpawner().spawnSawTank(s1, s2, rot).setLevel(chosenSpawn.getLane());
			}
			else if (chosenSpawn.getKind() == 5)
			{
				this.engine.getSpawner().spawnLaserTank(s1, s2, rot).setLevel(chosenSpawn.getLane());
			}
			else if (chosenSpawn.getKind() == 6)
			{
				this.engine.getSpawner().spawnHeavyTank(s1, s2, rot).setLevel(chosenSpawn.getLane());
			}
			else if (chosenSpawn.getKind() == 7)
			{
				this.engine.getSpawner().spawnRocketTank(s1, s2, rot).setLevel(chosenSpawn.getLane());
			}
		
			// A kind outside 0 to 7 spawns nothing but still uses up its speed from the budget.
			spawnCarry -= chosenSpawn.speed;
		}
	}
}
