package app.turret;

import app.barrel.RecoilBarrel;
import app.scene.GameScene;
import app.sprite.Gate;
import app.sprite.PhysicsBody;
import app.sprite.Tower;

/**
 * Holds the barrel parts; only the selected one is visible.
 */
public class PlayerTower extends Tower {
	Gate[] parts;

	public PlayerTower(GameScene context, float x, float y, float width, float height, PhysicsBody owner) {
		super(context, x, y, width, height, context.activity.textures.playerTowerRegion, owner);

		this.setRotationCenterX(0.4887f * width);
		this.setRotationCenterY(0.5f * height);

		// The constructor fills indices 0 to 7, so the part count must be at least 8.
		parts = new Gate[this.getOwner().getWeapons().getWeaponCount()];

		parts[0] = new Gate(this.context, this.getWidth(), this.getHeight() / 2, this.getWidth() * 61.0f / 133f, this.getHeight() * 10.0f / 83f, this.context.activity.textures.machineGunBarrelRegion, owner);
		this.attachChild(parts[0]);
		parts[0].setZIndex(-1);

		parts[1] = new RecoilBarrel(this.context, this.getWidth() - 5f, this.getHeight() / 2, this.getWidth() * 88.0f / 133f * 0.8f, this.getHeight() * 16.0f / 83f, this.context.activity.textures.shotgunBarrelRegion, owner, 2);
		this.attachChild(parts[1]);
		parts[1].setZIndex(-1);

		parts[2] = new Gate(this.context, this.getWidth() - 5f, this.getHeight() / 2, this.getWidth() * 114.0f / 133f * 0.8f, this.getHeight() * 16.0f / 83f, this.context.activity.textures.minigunBarrelRegion, owner);
		this.attachChild(parts[2]);
		parts[2].setZIndex(-1);

		parts[3] = new RecoilBarrel(this.context, this.getWidth() - 10f, this.getHeight() / 2, this.getWidth() * 125.0f / 133f, this.getHeight() * 18.0f / 83f, this.context.activity.textures.cannonBarrelRegion, owner, 0);
		this.attachChild(parts[3]);
		parts[3].setZIndex(-1);

		parts[4] = new RecoilBarrel(this.context, this.getWidth(), this.getHeight() / 2, this.getWidth() * 73.0f / 133f, this.getHeight() * 50.0f / 83f, this.context.activity.textures.blasterBarrelRegion, owner, 3);
		this.attachChild(parts[4]);
		parts[4].setZIndex(-1);

		parts[5] = new RecoilBarrel(this.context, this.getWidth() - 66f, this.getHeight() / 2, this.getWidth() * 149.0f / 133f, this.getHeight() * 77.0f / 83f, this.context.activity.textures.rocketBarrelRegion, owner, 4);
		this.attachChild(parts[5]);
		// Parts 5 and 7 draw above the assembly; the others draw behind it.
		parts[5].setZIndex(1);

		parts[6] = new RecoilBarrel(this.context, this.getWidth(), this.getHeight() / 2, this.getWidth() * 65.0f / 133f, this.getHeight() * 11.0f / 83f, this.context.activity.textures.clusterGunBarrelRegion, owner, 5);
		this.attachChild(parts[6]);
		parts[6].setZIndex(-1);

		// The x offset puts this part's right edge at the assembly's width.
		parts[7] = new RecoilBarrel(this.context, this.getWidth() - this.getWidth() * 120.0f / 133f, this.getHeight() / 2, this.getWidth() * 120.0f / 133f, this.getHeight() * 70.0f / 83f, this.context.activity.textures.laserBarrelRegion, owner, 1);
		this.attachChild(parts[7]);
		parts[7].setZIndex(1);

		this.selectPart(0);

		this.sortChildren();
	}

	@Override
	public void update(float dt) {

		for (int i = 0; i < this.getOwner().getWeapons().getWeaponCount(); i++) {
			parts[i].update(dt);
		}
	}

	public void selectPart(int partIndex) {

		// partIndex must be below the part count.
		for (int i = 0; i < this.getOwner().getWeapons().getWeaponCount(); i++) {
			parts[i].setVisible(false);
		}

		parts[partIndex].setVisible(true);

		// Set marker position
		if (partIndex == 4) {
			marker.setX(this.getWidth() + parts[partIndex].getWidth() + -20f);
			marker.setY(markerY + 6f);
		} else if (partIndex == 5) {
			marker.setX(this.getWidth() + parts[partIndex].getWidth() + -140f);
			// 15.81 is 3 × 5.27, so a count of 3 puts the marker at markerY and a count of 0 puts
			// it 15.81 above.
			marker.setY(markerY - 15.809999f + parts[5].getCount() * 5.27f);
		} else if (partIndex == 6) {
			marker.setX(this.getWidth() + parts[partIndex].getWidth());
			marker.setY(markerY + 4f);
		} else if (partIndex == 7) {
			marker.setX(this.getWidth());
			marker.setY(markerY);
		} else {
			marker.setX(this.getWidth() + parts[partIndex].getWidth());
			marker.setY(markerY);
		}
	}

	public void kickPart(int index) {

		// Only parts 1, 3, 4, 5 and 6 react; other indices do nothing.
		switch (index) {
			case 1:
				parts[1].onActivated();

				break;

			case 3:
				parts[3].onActivated();

				break;

			case 4:
				parts[4].onActivated();
				// The marker follows the part's count so shots leave from its current position.
				marker.setY(markerY + parts[4].getCount() * 6.0f);

				break;

			case 5:
				parts[5].onActivated();
				marker.setY(markerY - 15.809999f + parts[5].getCount() * 5.27f);

				break;

			case 6:
				parts[6].onActivated();
				marker.setY(markerY + parts[6].getCount() * 4.0f);

				break;
		}
	}
}
