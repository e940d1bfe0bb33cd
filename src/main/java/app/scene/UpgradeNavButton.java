/*
 * Touch button for UpgradeScene. Action 0 refreshes the main menu labels and switches to that
 * scene. Any other action steps selectedIndex forward through options, wraps to 0, and calls
 * refresh. Both branches first pass every event to IconButton and act only on touch down.
 */
package app.scene;

import com.privanex.tanksandrock.MainActivity;

import app.widgets.IconButton;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

class UpgradeNavButton extends IconButton {
	final UpgradeScene owner;
	public final int action;
	

	public UpgradeNavButton(UpgradeScene owner, MainActivity activity, float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, String pText, int action) {
		super(activity, pX, pY, pWidth, pHeight, pTextureRegion, pText);
		this.action=action;
		this.owner=owner;
	
		}

	@Override
	public boolean onAreaTouched(TouchEvent event, float x, float y) {
		switch (action)
		{
		case 0:
			super.onAreaTouched(event, x, y);
			if (event.isActionDown()) {
				owner.activity.sceneManager.mainMenuScene.refreshLabels();
				owner.activity.sceneManager.switchScene("mainMenuScene");
			}
			return true;

		default: // next button
			super.onAreaTouched(event, x, y);
			if (event.isActionDown()) {
				owner.selectedIndex++;
				// Example with the ten options: index 9 becomes 10, which is not below size 10, so
				// it resets to 0.
				if (owner.selectedIndex>=owner.options.size())
				{
					owner.selectedIndex=0;
				};
				owner.refresh();
			}
			return true;
		}
	}

}
