package app.scene;

import com.privanex.tanksandrock.MainActivity;

import app.widgets.IconButton;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Owner is an EnemiesScene for actions 0 and 1, or a SettingsScene through the second
 * constructor, which fixes the action at 2. An EnemiesScene owner with any other action reaches
 * the SettingsScene cast.
 */
class NavButton extends IconButton {
	final Object owner;
	public final int action;
	

	public NavButton(EnemiesScene owner, MainActivity activity, float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, String pText, int action) {
		super(activity, pX, pY, pWidth, pHeight, pTextureRegion, pText);
		this.action=action;
		this.owner=owner;
	
		}

	public NavButton(SettingsScene owner, MainActivity activity, float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, String pText) {
		super(activity, pX, pY, pWidth, pHeight, pTextureRegion, pText);
		this.action=2;
		this.owner=owner;
	
		}
	
	@Override
	public boolean onAreaTouched(TouchEvent event, float x, float y) {
		switch (action)
		{
		// Refreshes the main menu labels, then switches to it.
		case 0:
			super.onAreaTouched(event, x, y);
			if (event.isActionDown()) {
				((EnemiesScene) owner).activity.sceneManager.mainMenuScene.refreshLabels();
				((EnemiesScene) owner).activity.sceneManager.switchScene("mainMenuScene");
			}
			return true;

		case 1: // next button
			super.onAreaTouched(event, x, y);
			if (event.isActionDown()) {
				((EnemiesScene) owner).selectedIndex++;
				// Wraps past the last enemy back to index 0.
				if (((EnemiesScene) owner).selectedIndex>=((EnemiesScene) owner).enemyList.size())
				{
					((EnemiesScene) owner).selectedIndex=0;
				};
				((EnemiesScene) owner).refreshStats();
			}
			return true;

		// Leaves for "startScene".
		default: // back to the start scene
			super.onAreaTouched(event, x, y);
			if (event.isActionDown()) {
				((SettingsScene) owner).activity.sceneManager.switchScene("startScene");
				
						}
			return true;
		}
	}

}
