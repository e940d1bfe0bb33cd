/*
 * Builds the player's turret sprite with one child barrel per weapon, each with its own texture,
 * size and offset, and keeps exactly one barrel visible. The constructor attaches barrels 0 to 7,
 * selects barrel 0 and sorts the children so their z-indices take effect. update passes the frame
 * time to every barrel below the owner's weapon count, hidden ones included. selectBarrel and
 * kickBarrel both move the inherited marker: x from the tower and barrel widths, y from markerY
 * plus a per-barrel offset that for barrels 4, 5 and 6 grows with the barrel's getCount.
 */
package app.turret;

import app.barrel.RecoilBarrel;
import app.scene.GameScene;
import app.sprite.Barrel;
import app.sprite.PhysicsBody;
import app.sprite.Tower;

/**
 * Holds the barrels; only the selected one is visible.
 */
public class PlayerTower extends Tower {
	/**
	 * Indexed by weapon number; selectBarrel and kickBarrel take this same index.
	 */
	Barrel[] barrels;

	public PlayerTower(GameScene context, float x, float y, float width, float height, PhysicsBody owner) {
		super(context, x, y, width, height, context.activity.textures.playerTowerRegion, owner);

		// Rotation pivot at 48.87% of the width and half the height; for a width of 133 that is
		// about 65.
		this.setRotationCenterX(0.4887f * width);
		this.setRotationCenterY(0.5f * height);

		// The constructor fills indices 0 to 7, so the weapon count must be at least 8.
		barrels = new Barrel[this.getOwner().getWeapons().getWeaponCount()];

		// Barrel sizes scale from a 133 by 83 tower: at exactly that size this barrel is 61 by 10,
		// centred vertically on the tower's right edge.
		barrels[0] = new Barrel(this.context, this.getWidth(), this.getHeight() / 2, this.getWidth() * 61.0f / 133f, this.getHeight() * 10.0f / 83f, this.context.activity.textures.machineGunBarrelRegion, owner);
		this.attachChild(barrels[0]);
		barrels[0].setZIndex(-1);

		barrels[1] = new RecoilBarrel(this.context, this.getWidth() - 5f, this.getHeight() / 2, this.getWidth() * 88.0f / 133f * 0.8f, this.getHeight() * 16.0f / 83f, this.context.activity.textures.shotgunBarrelRegion, owner, 2);
		this.attachChild(barrels[1]);
		barrels[1].setZIndex(-1);

		barrels[2] = new Barrel(this.context, this.getWidth() - 5f, this.getHeight() / 2, this.getWidth() * 114.0f / 133f * 0.8f, this.getHeight() * 16.0f / 83f, this.context.activity.textures.minigunBarrelRegion, owner);
		this.attachChild(barrels[2]);
		barrels[2].setZIndex(-1);

		barrels[3] = new RecoilBarrel(this.context, this.getWidth() - 10f, this.getHeight() / 2, this.getWidth() * 125.0f / 133f, this.getHeight() * 18.0f / 83f, this.context.activity.textures.cannonBarrelRegion, owner, 0);
		this.attachChild(barrels[3]);
		barrels[3].setZIndex(-1);

		barrels[4] = new RecoilBarrel(this.context, this.getWidth(), this.getHeight() / 2, this.getWidth() * 73.0f / 133f, this.getHeight() * 50.0f / 83f, this.context.activity.textures.blasterBarrelRegion, owner, 3);
		this.attachChild(barrels[4]);
		barrels[4].setZIndex(-1);

		barrels[5] = new RecoilBarrel(this.context, this.getWidth() - 66f, this.getHeight() / 2, this.getWidth() * 149.0f / 133f, this.getHeight() * 77.0f / 83f, this.context.activity.textures.rocketBarrelRegion, owner, 4);
		this.attachChild(barrels[5]);
		// Barrels 5 and 7 draw above the tower; the others draw behind it.
		barrels[5].setZIndex(1);

		barrels[6] = new RecoilBarrel(this.context, this.getWidth(), this.getHeight() / 2, this.getWidth() * 65.0f / 133f, this.getHeight() * 11.0f / 83f, this.context.activity.textures.clusterGunBarrelRegion, owner, 5);
		this.attachChild(barrels[6]);
		barrels[6].setZIndex(-1);

		// The x offset puts this barrel's right edge at the tower's width.
		barrels[7] = new RecoilBarrel(this.context, this.getWidth() - this.getWidth() * 120.0f / 133f, this.getHeight() / 2, this.getWidth() * 120.0f / 133f, this.getHeight() * 70.0f / 83f, this.context.activity.textures.laserBarrelRegion, owner, 1);
		this.attachChild(barrels[7]);
		barrels[7].setZIndex(1);

		// Comes after every barrel exists, because selectBarrel hides each slot below the weapon
		// count and reads the chosen barrel's width.
		this.selectBarrel(0);

		// Applies the z-indices set above; without it the barrels keep their attach order.
		this.sortChildren();
	}

	@Override
	public void update(float dt) {

		// Every entry below the weapon count must be non-null here.
		for (int i = 0; i < this.getOwner().getWeapons().getWeaponCount(); i++) {
			barrels[i].update(dt);
		}
	}

	public void selectBarrel(int barrelIndex) {

		// barrelIndex must be below the weapon count.
		for (int i = 0; i < this.getOwner().getWeapons().getWeaponCount(); i++) {
			barrels[i].setVisible(false);
		}

		barrels[barrelIndex].setVisible(true);

		// Set marker position
		if (barrelIndex == 4) {
			// With a 133-wide tower, barrel 4 is 73 wide, so the marker x is 133 + 73 - 20 = 186.
			marker.setX(this.getWidth() + barrels[barrelIndex].getWidth() + -20f);
			marker.setY(markerY + 6f);
		} else if (barrelIndex == 5) {
			marker.setX(this.getWidth() + barrels[barrelIndex].getWidth() + -140f);
			// The offset is zero when the count is 3, since 3 × 5.27 = 15.81.
			marker.setY(markerY - 15.809999f + barrels[5].getCount() * 5.27f);
		} else if (barrelIndex == 6) {
			marker.setX(this.getWidth() + barrels[barrelIndex].getWidth());
			marker.setY(markerY + 4f);
		} else if (barrelIndex == 7) {
			// Barrel 7's right edge sits at the tower's width, so the barrel width is not added.
			marker.setX(this.getWidth());
			marker.setY(markerY);
		} else {
			marker.setX(this.getWidth() + barrels[barrelIndex].getWidth());
			marker.setY(markerY);
		}
	}

	public void kickBarrel(int index) {

		// Only barrels 1, 3, 4, 5 and 6 react; other indices do nothing.
		switch (index) {
			case 1:
				barrels[1].onActivated();

				break;

			case 3:
				barrels[3].onActivated();

				break;

			case 4:
				barrels[4].onActivated();
				// The marker follows the barrel's count so shots leave from its current position.
				marker.setY(markerY + barrels[4].getCount() * 6.0f);

				break;

			case 5:
				barrels[5].onActivated();
				// Same formula as in selectBarrel, so both methods put the marker in the same
				// place for the same count.
				marker.setY(markerY - 15.809999f + barrels[5].getCount() * 5.27f);

				break;

			case 6:
				barrels[6].onActivated();
				// Each count step moves the marker 4 units, against 6 for barrel 4.
				marker.setY(markerY + barrels[6].getCount() * 4.0f);

				break;
		}
	}
}
