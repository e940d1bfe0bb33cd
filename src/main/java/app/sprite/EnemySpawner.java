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
	private GameScene scene;
	private ArrayList spawns;
	public float[] laneScales;
	
	public EnemySpawner(GameScene scene)
	{
		this.scene = scene;
		this.spawns = new ArrayList();
		this.laneScales = new float[5];

		for (int lane = 0; lane < 5; lane++)
		{
			// The scales are 1, 2, 3, 4 and 5, one for each lane.
			this.laneScales[lane] = lane + 1;
		}

		// For each lane, kinds 0 to 7 use the multipliers 1, 2, 5, 8, 14, 20, 30 and 45. A kind
		// gets 10×multiplier×scale entries, each with power multiplier×scale. In lane 1, kind 7
		// gets 450 entries at power 45; in lane 5 it gets 2250 entries at power 225. The table
		// holds 18750 entries in total.
		for (int lane = 0; lane < 5; lane++)
		{
			for (int i = 0; i < (int)(10.0f*this.laneScales[lane]); i++)
			{
				this.spawns.add(new SpawnInfo(this, 0, lane + 1, this.laneScales[lane]));
			}
			
			for (int i = 0; i < (int)(10.0f*2.0f*this.laneScales[lane]); i++)
			{
				this.spawns.add(new SpawnInfo(this, 1, lane + 1, 2.0f*this.laneScales[lane]));
			}
			
			for (int i = 0; i < (int)(10.0f*5.0f*this.laneScales[lane]); i++)
			{
				this.spawns.add(new SpawnInfo(this, 2, lane + 1, 5.0f*this.laneScales[lane]));
			}
			
			for (int i = 0; i < (int)(10.0f*8.0f*this.laneScales[lane]); i++)
			{
				this.spawns.add(new SpawnInfo(this, 3, lane + 1, 8.0f*this.laneScales[lane]));
			}
			
			for (int i = 0; i < (int)(10.0f*14.0f*this.laneScales[lane]); i++)
			{
				this.spawns.add(new SpawnInfo(this, 4, lane + 1, 14.0f*this.laneScales[lane]));
			}
			
			for (int i = 0; i < (int)(10.0f*20.0f*this.laneScales[lane]); i++)
			{
				this.spawns.add(new SpawnInfo(this, 5, lane + 1, 20.0f*this.laneScales[lane]));
			}
			
			for (int i = 0; i < (int)(10.0f*30.0f*this.laneScales[lane]); i++)
			{
				this.spawns.add(new SpawnInfo(this, 6, lane + 1, 30.0f*this.laneScales[lane]));
			}
			
			for (int i = 0; i < (int)(10.0f*45.0f*this.laneScales[lane]); i++)
			{
				this.spawns.add(new SpawnInfo(this, 7, lane + 1, 45.0f*this.laneScales[lane]));
			}
		}
	}
	
	/**
	 * Spends the budget in whole units; the smallest power is 1, so each pass removes at least 1
	 * and the loop ends.
	 */
	public void spawnDue(float budget)
	{
		float spawnCarry = budget;

		while (spawnCarry >= 1.0f)
		{
			int trials = this.spawns.size();
			ColorParser.randomInt(trials);
			SpawnInfo chosenSpawn = null;
		
			// Draws up to `trials` random entries and keeps the first one whose power fits the
			// budget. If none fits, the last entry drawn is used anyway.
			for (int i1 = 0; i1 < trials; i1++)
			{
		    	int index = ColorParser.randomInt(trials);
		    	chosenSpawn = (SpawnInfo)this.spawns.get(index);
		
				if (chosenSpawn.getPower() <= spawnCarry)
				{
					break;
				}
			}
		
			// Spawns start 300 px beyond one of four edges. Sides 0 and 1 pick a random y, sides 2
			// and 3 a random x, with the range shortened by 150.
			float x = -300.0f;
			float y = -300.0f;
			int side = ColorParser.randomInt(4);
			
			if (side == 0)
			{
		    	y = ColorParser.randomFloat(this.scene.getHeightPx() - 150.0f);
			}
			else if (side == 1)
			{
				x = this.scene.getWidthPx() + 300.0f;
		    	y = ColorParser.randomFloat(this.scene.getHeightPx() - 150.0f);
			}
			else if (side == 2)
			{
		    	x = ColorParser.randomFloat(this.scene.getWidthPx() - 150.0f);
			}
			else
			{
		    	x = ColorParser.randomFloat(this.scene.getWidthPx() - 150.0f);
				y = this.scene.getHeightPx() + 300.0f;
			}
		
			float rot = 0.0f;

			if (chosenSpawn.getKind() == 0)
			{
				this.scene.getSpawner().spawnQuad(x, y, rot).setLevel(chosenSpawn.getLane());
			}
			else if (chosenSpawn.getKind() == 1)
			{
				this.scene.getSpawner().spawnCar(x, y, rot).setLevel(chosenSpawn.getLane());
			}
			else if (chosenSpawn.getKind() == 2)
			{
				this.scene.getSpawner().spawnTank(x, y, rot).setLevel(chosenSpawn.getLane());
			}
			else if (chosenSpawn.getKind() == 3)
			{
				this.scene.getSpawner().spawnExplosiveTank(x, y, rot).setLevel(chosenSpawn.getLane());
			}
			else if (chosenSpawn.getKind() == 4)
			{
				this.scene.getSpawner().spawnSawTank(x, y, rot).setLevel(chosenSpawn.getLane());
			}
			else if (chosenSpawn.getKind() == 5)
			{
				this.scene.getSpawner().spawnLaserTank(x, y, rot).setLevel(chosenSpawn.getLane());
			}
			else if (chosenSpawn.getKind() == 6)
			{
				this.scene.getSpawner().spawnHeavyTank(x, y, rot).setLevel(chosenSpawn.getLane());
			}
			else if (chosenSpawn.getKind() == 7)
			{
				this.scene.getSpawner().spawnRocketTank(x, y, rot).setLevel(chosenSpawn.getLane());
			}
		
			// A kind outside 0 to 7 spawns nothing but still uses up its power from the budget.
			spawnCarry -= chosenSpawn.power;
		}
	}
}
