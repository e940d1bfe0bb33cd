/*
 * Draws a loading screen in a flat background colour, with a LOADING label and two bars below it.
 * The back bar is 30 px tall and as wide as the label; the inner bar sits 5 px inside it on each
 * side. animateProgress shrinks the inner bar, which is painted in the background colour, so the
 * back bar comes into view as it shrinks. AdsScene overrides that method with a shorter run.
 */
package app.scene;

import com.privanex.tanksandrock.MainActivity;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;

import app.util.ColorParser;
import app.util.Screen;
import app.util.TextLabel;

public class LoadingScene extends BaseScene {
    Sprite background;
    TextLabel loadingText;
    Sprite progressBarBack;
    Sprite progressBar;
    /**
     * Created with zero duration; animateProgress supplies the real values and registers it.
     */
    ScaleModifier progressAnimation;

    public LoadingScene(MainActivity activity) {
        super(activity);
        Color backColor = ColorParser.parse("42543f");
        setBackground(new Background(backColor));
        background = new SocialShareButton(LoadingScene.this, 0, 0, (float) Screen.cameraWidth, Screen.cameraHeight,
                this.activity.textures.rectangleRegion, this.activity.textures.vertexBufferObjectManager);
        loadingText = new TextLabel((float) Screen.cameraWidth / 2, 190, "LOADING...", this.activity.textures.font, this.activity);
        loadingText.setText("LOADING...", 1);
        attachChild(loadingText);
        loadingText.setZIndex(10);
        // Centred on the screen, 20 px below the label.
        progressBarBack = new Sprite((float) Screen.cameraWidth / 2 - loadingText.getWidth() / 2, loadingText.getY() + loadingText.getHeight() + 20, loadingText.getWidth(), 30, this.activity.textures.rectangleRegion, this.activity.textures.vertexBufferObjectManager);
        attachChild(progressBarBack);
        progressBarBack.setZIndex(10);
        progressBar = new Sprite((float) Screen.cameraWidth / 2 - loadingText.getWidth() / 2 + 5, loadingText.getY() + loadingText.getHeight() + 20 + 5, loadingText.getWidth() - 10, 20, this.activity.textures.rectangleRegion, this.activity.textures.vertexBufferObjectManager);
        progressBar.setColor(ColorParser.parse("42543f"));
        attachChild(progressBar);
        progressBar.setZIndex(11);
        // the inner bar shrinks towards its right edge
        progressBar.setScaleCenter(progressBar.getWidth(), 0);
        progressAnimation = new ScaleModifier(0, 0, 0);
        sortChildren();
    }

    public void animateProgress() {
        // Unregistering first lets repeated calls restart the run instead of attaching the same
        // modifier twice. The x scale runs from 1 to 0 over 3.6 s while y stays at 1.
        progressBar.unregisterEntityModifier(progressAnimation);
        progressAnimation.reset(3.6F, 1f, 0f, 1f, 1f);
        progressBar.registerEntityModifier(progressAnimation);
    }
}
