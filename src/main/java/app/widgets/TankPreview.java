package app.widgets;

import app.scene.GameScene;
import app.turret.PlayerTank;
import com.privanex.tanksandrock.MainActivity;
import game.effect.PlayerWeaponSet;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.vbo.DrawType;

public class TankPreview extends SpriteBatch {
	PlayerTank group;
	public Sprite marker;

	public TankPreview(MainActivity activity, final GameScene owner, float px, float py) {
		super(px, py, activity.textures.gameAtlas, 2002, activity.textures.vertexBufferObjectManager,
				DrawType.STATIC);

		
		group = new PlayerTank(owner,-60.5f,-50,activity.textures.playerBodyRegion);
		attachChild(group);
		marker = new Sprite(0, 0, group.getWidth(), group.getHeight(), activity.textures.fourthHudIconRegion,
				activity.textures.vertexBufferObjectManager);
		// A negative z-index plus the sort below draws the marker behind the group's other
		// children. Without the sort, draw order stays by attach order.
		marker.setZIndex(-1);
		group.attachChild(marker);
		group.sortChildren();


		
	}

	/**
	 * Returns the live PlayerTank, not a copy, so changes made by callers show on this panel.
	 */
	public PlayerTank getTank() {
		return group;
	}

	public void showLastOwnedWeapon() {
		PlayerWeaponSet sequence = ((PlayerWeaponSet) group.getWeapons());
		sequence.reset();
		// Every part with state zero or above overwrites the index, so the last such part wins. If
		// none qualifies, the index is left as it was.
		for (int i = 0; i < sequence.getWeaponCount(); i++) {
			if (sequence.getWeapon(i).getLevel() >= 0)
				group.setPartIndex(i);
		}
	}
	
	public void showWeapon(int index){
		group.setPartIndex(index);
	}
}
