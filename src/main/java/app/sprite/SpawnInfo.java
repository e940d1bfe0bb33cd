package app.sprite;

public class SpawnInfo
{
	private int kind;
	private int lane;
	/**
	 * Left package-private so that EnemySpawner can read it directly.
	 */
	float power;

	/**
	 * The EnemySpawner argument is not stored.
	 */
	public SpawnInfo(EnemySpawner spawner, int kind, int lane, float power)
	{
		this.kind = kind;
		this.lane = lane;
		this.power = power;
	}

	public int getLane()
	{
		return this.lane;
	}
	
	public float getPower()
	{
		return this.power;
	}

	public int getKind()
	{
		return this.kind;
	}
}
