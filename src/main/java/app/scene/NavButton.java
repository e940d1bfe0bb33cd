package app.scene;

import com.privanex.tanksandrock.MainActivity;

import app.widgets.SliderControl;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Owner is a SelectionScene for actions 0 and 1, or a SettingsScene through the second
 * constructor, which fixes the action at 2. A SelectionScene owner with any other action reaches
 * the SettingsScene cast.
 */
class NavButton extends SliderControl {
	final Object owner;
	public final int action;
	

	public NavButton(SelectionScene owner, MainActivity activity, float pX, float pY, float pWidth, float pHeight,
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
				((SelectionScene) owner).activity.sceneManager.mainMenuScene.refreshLabels();
				((SelectionScene) owner).activity.sceneManager.switchScene("mainMenuScene");
			}
			return true;

		case 1: // next button
			super.onAreaTouched(event, x, y);
			if (event.isActionDown()) {
				((SelectionScene) owner).selectedIndex++;
				// Wraps past the last weapon back to index 0.
				if (((SelectionScene) owner).selectedIndex>=((SelectionScene) owner).weaponList.size())
				{
					((SelectionScene) owner).selectedIndex=0;
				};
				((SelectionScene) owner).refreshStats();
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
