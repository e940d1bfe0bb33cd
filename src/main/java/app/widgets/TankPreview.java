package app.widgets;

import app.scene.GameScene;
import app.turret.PlayerTank;
import com.privanex.tanksandrock.MainActivity;
import game.effect.PlayerWeaponSet;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.vbo.DrawType;

public class TankPreview extends SpriteBatch {
	PlayerTank tank;
	public Sprite marker;

	public TankPreview(MainActivity activity, final GameScene owner, float px, float py) {
		super(px, py, activity.textures.gameAtlas, 2002, activity.textures.vertexBufferObjectManager,
				DrawType.STATIC);

		
		tank = new PlayerTank(owner,-60.5f,-50,activity.textures.playerBodyRegion);
		attachChild(tank);
		marker = new Sprite(0, 0, tank.getWidth(), tank.getHeight(), activity.textures.fourthHudIconRegion,
				activity.textures.vertexBufferObjectManager);
		// A negative z-index plus the sort below draws the marker behind the tank's other
		// children. Without the sort, draw order stays by attach order.
		marker.setZIndex(-1);
		tank.attachChild(marker);
		tank.sortChildren();


		
	}

	/**
	 * Returns the live PlayerTank, not a copy, so changes made by callers show on this panel.
	 */
	public PlayerTank getTank() {
		return tank;
	}

	public void showLastOwnedWeapon() {
		PlayerWeaponSet weapons = ((PlayerWeaponSet) tank.getWeapons());
		weapons.reset();
		// Every weapon with level zero or above overwrites the index, so the last such weapon wins.
		// If none qualifies, the index is left as it was.
		for (int i = 0; i < weapons.getWeaponCount(); i++) {
			if (weapons.getWeapon(i).getLevel() >= 0)
				tank.setBarrelIndex(i);
		}
	}
	
	public void showWeapon(int index){
		tank.setBarrelIndex(index);
	}
}
