package app.scene;

import com.privanex.tanksandrock.MainActivity;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

import app.widgets.IconButton;

/**
 * Owner is an UpgradeScene or an EnemiesScene, and the action decides the cast. UpgradeScene
 * owners must pass 0 or 1, because any other value reaches the EnemiesScene cast.
 */
class ArrowButton extends IconButton {
	final Object owner;
	public final int action;

	public ArrowButton(UpgradeScene owner, MainActivity activity, float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, String pText, int action) {
		super(activity, pX, pY, pWidth, pHeight, pTextureRegion, pText);
		this.action = action;
		this.owner = owner;
	}

	public ArrowButton(EnemiesScene owner, MainActivity activity, float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, String pText) {
		super(activity, pX, pY, pWidth, pHeight, pTextureRegion, pText);
		this.action = 2;
		this.owner = owner;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float x, float y) {
		switch (action) {
		case 0: // prev button
			super.onAreaTouched(event, x, y);
			if (event.isActionDown()) {
				((UpgradeScene) owner).selectedIndex--;

				// Wraps below 0 to the last option.
				if (((UpgradeScene) owner).selectedIndex < 0) {
					((UpgradeScene) owner).selectedIndex = ((UpgradeScene) owner).options.size() - 1;
				}
				((UpgradeScene) owner).refresh();
			}

			return true;

		// Unlike the other branches, this one does not pass the touch to the base handler.
		case 1: // upgrade button
			if (event.isActionDown()) {
				((UpgradeScene) owner).buySelected();
			}

			return true;
		// Reached only through the EnemiesScene constructor, which fixes the action at 2. Steps
		// back through enemyList, wrapping to the last entry.
		default: // prev button
			super.onAreaTouched(event, x, y);
			if (event.isActionDown()) {
				((EnemiesScene) owner).selectedIndex--;

				if (((EnemiesScene) owner).selectedIndex < 0) {
					((EnemiesScene) owner).selectedIndex = ((EnemiesScene) owner).enemyList.size() - 1;
				}
				((EnemiesScene) owner).refreshStats();
			}

			return true;
		}
	}

}
