/*
 * Scene base class that keeps the owning MainActivity for subclasses and sets a white background.
 */
package app.scene;

import com.privanex.tanksandrock.MainActivity;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;

public class BaseScene extends Scene{
	public MainActivity activity;
	public BaseScene(MainActivity activity){
		this.activity=activity;
		setBackground(new Background(1,1,1));
	}

}
