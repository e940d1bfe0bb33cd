/*
 * Counts kills for eight enemy types, indexed 0 to 7, each mapped to its own preferences key. The
 * constructor loads the counts from the activity's private preferences. addEnemyKill changes
 * memory only, so new kills are stored only once save() runs.
 */
package game.settings;

import android.content.SharedPreferences;

import com.privanex.tanksandrock.MainActivity;

public class EnemyStats {
	private SharedPreferences preferences;
	private int[] enemyCounts = new int[8];
	MainActivity activity;
	
	public EnemyStats(MainActivity activity){
		this.activity = activity;
		
		preferences = activity.getPreferences(MainActivity.MODE_PRIVATE);	
		enemyCounts[0] = preferences.getInt("quad_enemy", 0);
		enemyCounts[1] = preferences.getInt("car_enemy", 0);
		enemyCounts[2] = preferences.getInt("tank_enemy", 0);
		enemyCounts[3] = preferences.getInt("explosive_tank_enemy", 0);
		enemyCounts[4] = preferences.getInt("saw_tank_enemy", 0);
		enemyCounts[5] = preferences.getInt("laser_tank_enemy", 0);
		enemyCounts[6] = preferences.getInt("heavy_tank_enemy", 0);
		enemyCounts[7] = preferences.getInt("rocket_tank_enemy", 0);
		
	}
	
	
	/**
	 * The type is used directly as the array index, so it must be 0 to 7. getEnemyCount returns 0
	 * for other values, but this method throws ArrayIndexOutOfBoundsException.
	 */
	public void addEnemyKill(int enemyType){
		enemyCounts[enemyType] ++;
	}
	public int getEnemyCount(int enemyType){
		if(enemyType >= 0 && enemyType < 8){
			return enemyCounts[enemyType];
		} else {
			return 0;
		}
	}
	
	/**
	 * Writes all eight counts back under the same keys the constructor reads, with a synchronous
	 * commit.
	 */
	public void save(){
		preferences = activity.getPreferences(MainActivity.MODE_PRIVATE);
		
		SharedPreferences.Editor edit = preferences.edit();
		edit.putInt("quad_enemy", enemyCounts[0]);
		edit.putInt("car_enemy", enemyCounts[1]);
		edit.putInt("tank_enemy", enemyCounts[2]);
		edit.putInt("explosive_tank_enemy", enemyCounts[3]);
		edit.putInt("saw_tank_enemy", enemyCounts[4]);
		edit.putInt("laser_tank_enemy", enemyCounts[5]);
		edit.putInt("heavy_tank_enemy", enemyCounts[6]);
		edit.putInt("rocket_tank_enemy", enemyCounts[7]);
		edit.commit();
	}
}
