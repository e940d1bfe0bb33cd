package app.scene;

import com.privanex.tanksandrock.MainActivity;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.Sprite;

import app.util.ColorParser;
import app.util.Screen;

public class TitleScene extends BaseScene {
    private Line line;
    private Sprite touchArea;
    private ScaleModifier lineAnimation;

    public TitleScene(MainActivity activity) {
        super(activity);
        line = new Line((float) Screen.cameraWidth / 8, Screen.cameraHeight - 100, (float) Screen.cameraWidth * 7 / 8, Screen.cameraHeight - 100, 25, this.activity.getVertexBufferObjectManager());
        touchArea = new JoystickButton(this, 0f, 0f, Screen.cameraWidth, Screen.cameraHeight, this.activity.textures.rectangleRegion, this.activity.getVertexBufferObjectManager());
        lineAnimation = new ScaleModifier(0, 0, 0);
        attachChild(touchArea);
        line.setColor(ColorParser.parseComponent("ff"), ColorParser.parseComponent("ff"), ColorParser.parseComponent("ff"));
        attachChild(line);
        line.setZIndex(11);
        // The line spans 6/8 of the screen width, so this centre is its right end and the line
        // collapses towards it.
        line.setScaleCenter((float) Screen.cameraWidth * 6 / 8, 0);
        line.setScale(0f);
        sortChildren();
    }

    public void animateLine() {
        // Unregistering before the reset restarts the run on repeated calls; x goes from 1 to 0
        // while y stays at 1.
        line.unregisterEntityModifier(lineAnimation);
        lineAnimation.reset(5.0F, 1f, 0f, 1f, 1f);
        line.registerEntityModifier(lineAnimation);
    }
}
