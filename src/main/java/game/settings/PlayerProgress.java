/*
 * Holds the player's money, highest reached level, health and speed upgrade levels and eight
 * weapon levels, all loaded from the activity's private preferences at construction. Every method
 * that changes a value writes the whole state back with a synchronous commit. getLevel, getPrice,
 * canBuy and upgrade share one int constant: -4 is speed, -2 is health, 0 to 7 are weapons. canBuy
 * only checks; spending the price and applying the upgrade are separate calls, and each saves on
 * its own.
 */
package game.settings;

import android.content.SharedPreferences;

import com.privanex.tanksandrock.MainActivity;

public class PlayerProgress {
	private SharedPreferences preferences;
	private float playerMoney = 0;
	private float maxLevel = 1;
	private int healthLevel = 0;
	private int speedLevel = 0;
	
	private int machineGunLevel = 0;
	/**
	 * A level of -1 marks a weapon not yet owned. Only the machine gun starts owned, at 0.
	 * getPrice charges five times the base price while a level is below zero.
	 */
	private int shotgunLevel = -1;
	private int minigunLevel = -1;
	private int cannonLevel = -1;
	private int blasterLevel = -1;
	private int rocketLevel = -1;
	private int clusterGunLevel = -1;
	private int laserLevel = -1;

	MainActivity activity;
	public PlayerProgress(MainActivity activity){
		this.activity = activity;
		
		preferences = activity.getPreferences(MainActivity.MODE_PRIVATE);
		
		healthLevel = preferences.getInt("player_health_level", 0);
		speedLevel = preferences.getInt("player_speed_level", 0);
		playerMoney = preferences.getFloat("player_money", 0);		
		maxLevel = preferences.getFloat("max_level", 1);
		
		machineGunLevel = preferences.getInt("machine_gun", 0);
		shotgunLevel = preferences.getInt("shotgun", -1);
			
		minigunLevel = preferences.getInt("muni_gun", -1);
		cannonLevel = preferences.getInt("cannon", -1);
		blasterLevel = preferences.getInt("blaster", -1);
		rocketLevel = preferences.getInt("rocket", -1);
		clusterGunLevel = preferences.getInt("cluster_gun", -1);
		laserLevel = preferences.getInt("laser", -1);
		
	}
	
	private void save(){
		preferences = activity.getPreferences(MainActivity.MODE_PRIVATE);
		
		SharedPreferences.Editor edit = preferences.edit();
		edit.putInt("player_health_level", healthLevel);
		edit.putInt("player_speed_level", speedLevel);
		edit.putFloat("player_money", playerMoney);
		edit.putFloat("max_level", maxLevel);
		edit.putInt("machine_gun", machineGunLevel);			
		edit.putInt("shotgun", shotgunLevel);			
		edit.putInt("muni_gun", minigunLevel);
		edit.putInt("cannon", cannonLevel);
		edit.putInt("blaster", blasterLevel);
		edit.putInt("rocket", rocketLevel);
		edit.putInt("cluster_gun", clusterGunLevel);
		edit.putInt("laser", laserLevel);
		
		edit.commit();
	}
	

	public void addMoney(float additionalAmount) {
		playerMoney += additionalAmount;
		save();
	}

	/**
	 * Level 10 is the cap for every type. Below it, getPrice is compared with current money, so
	 * having exactly the price is enough.
	 */
	public boolean canBuy(int upgradeConst){
		if (getLevel(upgradeConst) >= 10){
			return false;
		}
		
		return getPrice(upgradeConst) <= playerMoney;
	}
		
	public float getMaxLevel() {
		return maxLevel;
	}
	
	/**
	 * Adds 1000 per level to a base of 1000, so level 2 gives 3000.
	 */
	public float getHealthCapacity(){
		float result = 1000;
		for(int i=0; i<healthLevel; i++){
			result += 1000;
		}
		return result;
	}
	
	public float getMoney() {
		return playerMoney;
	}

	/**
	 * Each pass overwrites result, so only the last pass counts. The result is 100 * (1 +
	 * speedLevel / 10): level 3 gives 130.
	 */
	public float getSpeedValue(){
		float result = 100;
		for (int i=0; i<speedLevel; i++){
			result = (1+(i+1)/10f) * 100;
		}
		return result;
	}
	
	
	// -4 is the speed upgrade, -2 the health upgrade, 0..7 the weapons
	public int getLevel(int upgradeType) {
		switch(upgradeType){
		case -4:
			return speedLevel;
		case -2:
			return healthLevel;
		case 0:
			return machineGunLevel;
		case 1:
			return shotgunLevel;
		case 2:
			return minigunLevel;
		case 3:
			return cannonLevel;
		case 4:
			return blasterLevel;
		case 5:
			return rocketLevel;
		case 6:
			return clusterGunLevel;
		case 7:
			return laserLevel;
		default:
			return -1;
		}
	}

	public int getPrice(int upgradeConst) {
		if(upgradeConst < 0){
			switch(upgradeConst){
			case -4:
				int baseSpeedPrice = 100;
				
				int currentLevel = getLevel(-4);
				
				// The multiplier is one plus the triangular number of the current level. Level 3
				// gives 3*4/2 = 6, so the price is 100 * 7 = 700. Level 0 gives 100.
				baseSpeedPrice*=(1+ (int)(currentLevel * (currentLevel+1)/2f));
				
				return baseSpeedPrice;
			case -2:
				int baseHealthPrice = 100;
				
				int currentHealthLevel = getLevel(-2);
				
				baseHealthPrice*=(1+ (int)(currentHealthLevel*(currentHealthLevel+1)/2f));
				
				return baseHealthPrice;
			}
			

		}
		// a weapon not yet owned costs five times its base price
		int price = 1;
		if(getLevel(upgradeConst) < 0){
			price = 5;
		}
		
		switch(upgradeConst){
		case 0:
			return price * 30;
		case 1:
			return price * 60;
		case 2:
			return price * 150;
		case 3:
			return price * 240;
		case 4:
			return price * 450;
		case 5:
			return price * 720;
		case 6:
			return price * 1140;
		case 7:
			return price * 1800;
		}
		// Reached for any constant no case matches, including negatives other than -4 and -2,
		// which fall through from the first switch.
		return -1;
	}

	/**
	 * Subtracts the amount as given and saves. No balance check happens here; canBuy is where
	 * price and money are compared.
	 */
	public void spendMoney(float amount) {
		playerMoney -= amount; 
		save();
	}

	public void updateMaxLevel(float levelNumber) {
		if(levelNumber > maxLevel){
			maxLevel = levelNumber;
			save();
		}
		
	}
	
	/**
	 * An unmatched constant changes no level but still triggers a save.
	 */
	public void upgrade(int upgradeType) {
		switch(upgradeType){
			case -4:
				speedLevel++;
				break;
			case -2:
				healthLevel++;
				break;
			case 0:
				machineGunLevel++;
				break;
			case 1:
				shotgunLevel++;
				break;
			case 2:
				minigunLevel++;
				break;
			case 3:
				cannonLevel++;
				break;
			case 4:
				blasterLevel++;
				break;
			case 5:
				rocketLevel++;
				break;
			case 6:
				clusterGunLevel++;
				break;
			case 7:
				laserLevel++;
				break;
		}
		save();
	}
	 
}
