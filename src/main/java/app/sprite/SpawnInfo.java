package app.sprite;

public class SpawnInfo
{
	private int kind;
	private int lane;
	/**
	 * Left package-private so that EnemySpawner can read it directly.
	 */
	float speed;

	/**
	 * The EnemySpawner argument is not stored.
	 */
	public SpawnInfo(EnemySpawner EnemySpawner, int kind, int lane, float speed)
	{
		this.kind = kind;
		this.lane = lane;
		this.speed = speed;
	}

	public int getLane()
	{
		return this.lane;
	}
	
	public float getSpeed()
	{
		return this.speed;
	}

	public int getKind()
	{
		return this.kind;
	}
}
