/*
 * Builds the settings screen once, in the constructor. It draws a static grid-and-border backdrop
 * into one sprite batch and adds sound, music-volume and joystick-size controls whose first text,
 * value and scale come from activity.settings. It also adds a home button and a credits text that
 * scrolls upward in a loop. The controls are scene-specific subclasses that hold this scene and
 * read its fields, so the looping scroll relies on creditsText, scrollModifier and the scroll
 * fields set here.
 */
package app.scene;

import app.util.ColorParser;
import app.util.Screen;
import app.util.TextLabel;
import app.widgets.Slider;
import app.widgets.IconButton;

import com.privanex.tanksandrock.MainActivity;
import com.privanex.tanksandrock.R;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.util.color.Color;

/**
 * the settings scene
 */
public class SettingsScene extends BaseScene {

    /**
     * Serves as both the left margin and the bottom gap of the menu button: with a camera height
     * of 480, the button's top is at 480 - 20 - 100 = 360.
     */
    float menuX = 20;
    float menuWidth = 100;
    float menuHeight = 100;
    float gridLineWidth = 1;
    /**
     * Sets the spacing of the grid lines. For a camera width of 800 the loop bound is 800/30 + 2 =
     * 28.67, so i runs from 0 to 28 and 29 lines reach past the right edge.
     */
    float tileSize = 30;
    float gridAlpha = 0.25f;
    float borderThickness = 5;
    /**
     * Used as equal red, green and blue for every border piece, so all borders share one grey.
     */
    float BORDER_COLOR_FACTOR = ColorParser.parseComponent("c0");
    /**
     * Passed as the first argument of scrollModifier.reset, which is the duration, not a position.
     */
    float scrollStartX = 40;
    SpriteBatch batch;
    TextLabel soundButton;
    TextLabel musicLabel;
    Slider musicVolumeSlider;
    TextLabel joystickButton;
    Sprite joystickPad;
    IconButton menuButton;
    TextLabel creditsTitle;
    TextLabel creditsText;
    float scrollTargetX;
    float scrollTargetY;
    MoveModifier scrollModifier;
    public SettingsScene(MainActivity ma){
        super(ma);
        try {
            // Loaded before creditsText is given this shader.
            activity.getShaderProgramManager().loadShaderProgram(ClipShaderProgram.getInstance());
        } catch (Exception e) {

        }
        Color backgroundColour = ColorParser.parse("42543f");
        setBackground(new Background(backgroundColour));
        // Touches go to the topmost area first. Binding keeps the move events of a drag on the
        // area that got the down event, which the slider and the joystick pad need.
        setOnAreaTouchTraversalFrontToBack();
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
        batch =new SpriteBatch(activity.textures.gameAtlas,
                (int)(tileSize*Screen.cameraHeight+2+(Screen.cameraWidth/tileSize+2))+2, activity.textures.vertexBufferObjectManager);
        // draw takes region, x, y, width, height, rotation, then r, g, b, a; these lines are white
        // at gridAlpha.
        for(int i=0; i<Screen.cameraWidth/tileSize+2;i++)
            batch.draw(activity.textures.rectangleRegion, i*tileSize, 0, gridLineWidth, Screen.cameraHeight, 0, 1, 1, 1, gridAlpha);
        for(int i=0; i<Screen.cameraHeight/tileSize+2;i++)
            batch.draw(activity.textures.rectangleRegion, 0, i*tileSize, Screen.cameraWidth, gridLineWidth, 0, 1, 1, 1, gridAlpha);
        batch.draw(activity.textures.rectangleRegion, 0, 0, Screen.cameraWidth, borderThickness, 0, BORDER_COLOR_FACTOR, BORDER_COLOR_FACTOR, BORDER_COLOR_FACTOR, 1);
        batch.draw(activity.textures.rectangleRegion, 0, Screen.cameraHeight-borderThickness, Screen.cameraWidth, borderThickness, 0, BORDER_COLOR_FACTOR, BORDER_COLOR_FACTOR, BORDER_COLOR_FACTOR, 1);
        batch.draw(activity.textures.rectangleRegion, 0, 0, borderThickness, Screen.cameraHeight, 0, BORDER_COLOR_FACTOR, BORDER_COLOR_FACTOR, BORDER_COLOR_FACTOR, 1);
        batch.draw(activity.textures.rectangleRegion, Screen.cameraWidth-borderThickness, 0, borderThickness, Screen.cameraHeight, 0, BORDER_COLOR_FACTOR, BORDER_COLOR_FACTOR, BORDER_COLOR_FACTOR, 1);
        // Each corner gets a 40 by 40 square, centred on the corner and drawn at 45 degrees.
        float diagonalBorder = borderThickness*8;
        batch.draw(activity.textures.rectangleRegion, -diagonalBorder/2, -diagonalBorder/2, diagonalBorder, diagonalBorder, 45, BORDER_COLOR_FACTOR, BORDER_COLOR_FACTOR, BORDER_COLOR_FACTOR, 1);
        batch.draw(activity.textures.rectangleRegion, Screen.cameraWidth-diagonalBorder/2, -diagonalBorder/2, diagonalBorder, diagonalBorder, 45, BORDER_COLOR_FACTOR, BORDER_COLOR_FACTOR, BORDER_COLOR_FACTOR, 1);
        batch.draw(activity.textures.rectangleRegion, -diagonalBorder/2, Screen.cameraHeight-diagonalBorder/2, diagonalBorder, diagonalBorder, 45, BORDER_COLOR_FACTOR, BORDER_COLOR_FACTOR, BORDER_COLOR_FACTOR, 1);
        batch.draw(activity.textures.rectangleRegion, Screen.cameraWidth-diagonalBorder/2, Screen.cameraHeight-diagonalBorder/2, diagonalBorder, diagonalBorder, 45, BORDER_COLOR_FACTOR, BORDER_COLOR_FACTOR, BORDER_COLOR_FACTOR, 1);
        batch.setPosition(0,0);
        batch.setZIndex(1);
        attachChild(batch);
        batch.setIgnoreUpdate(true);
        soundButton = new SoundToggleButton(this, 50, 150, "Sound: on", activity.textures.font, activity);
        soundButton.setScaleCenter(0,0);
        soundButton.setScale(0.6f);
        if(activity.settings.isSoundEnabled()) soundButton.setText("Sound: on", 0);
        else soundButton.setText("Sound: off", 0);
        soundButton.setZIndex(11);
        attachChild(soundButton);
        registerTouchArea(soundButton);
        // Built as a JoystickSizeButton with action 0 but never registered as a touch area, so it
        // only shows text.
        musicLabel = new JoystickSizeButton(this, 50, 235, "Music:", activity.textures.font, activity, 0);
        musicLabel.setScaleCenter(0,0);
        musicLabel.setScale(0.6f);
        musicLabel.setText("Music:", 0);
        musicLabel.setZIndex(11);
        attachChild(musicLabel);
        // The track spans from x 225 to the middle of the screen; with a camera width of 800 it is
        // 175 wide.
        Slider s = new MusicVolumeSlider(this, activity, 225, 270, Screen.cameraWidth/2-225,
                10, activity.textures.rectangleRegion);
        musicVolumeSlider = s;
        this.attachChild(s);
        s.setZIndex(11);
        registerTouchArea(s);
        s.setValue(activity.settings.getMusicVolume());
        joystickButton = new JoystickSizeButton(this, Screen.cameraWidth/2, 150, "Joystick: medium", activity.textures.font, activity, 1);

        joystickButton.setScaleCenter(0,0);
        joystickButton.setScale(0.6f);
        // Right-aligns the button with a 20 px margin. getWidthScaled is used because the 0.6
        // scale about the left edge shrinks the button's width.
        joystickButton.moveTo(Screen.cameraWidth-joystickButton.getWidthScaled()-20, joystickButton.getY());
        joystickButton.setZIndex(11);
        attachChild(joystickButton);
        registerTouchArea(joystickButton);
        joystickPad = new JoystickButton(this,600, 222, 130,
                130, activity.textures.circleRegion, activity.textures.vertexBufferObjectManager);
        attachChild(joystickPad);
        joystickPad.setScaleCenter(joystickPad.getWidth() / 2,
                joystickPad.getHeight() / 2);

        joystickPad.setAlpha(0.25f);
        registerTouchArea(joystickPad);
        // The inner disc is the same 130 size, halved about the pad's centre, and is a child so it
        // scales with the pad.
        Sprite pospad = new Sprite(0, 0, 130, 130, activity.textures.circleRegion,
                activity.textures.vertexBufferObjectManager);
        joystickPad.attachChild(pospad);
        pospad.setScaleCenter(joystickPad.getWidth() / 2,
                joystickPad.getHeight() / 2);
        pospad.setScale(0.5f);
        pospad.setAlpha(0.5f);
        // The scales turn the 130 px pad into 50, 90 and 130 px (50/130 = 0.3846154, 90/130 =
        // 0.6923077). Any other stored size keeps the medium text and a scale of 1.
        if(activity.settings.getJoystickSize()==0) {
            joystickButton.setText("Joystick: small", 0);
            joystickPad.setScale(0.3846154f);
        }
        else if(activity.settings.getJoystickSize()==1){
            joystickButton.setText("Joystick: medium", 0);
            joystickPad.setScale(0.6923077f);
        }
        else if(activity.settings.getJoystickSize()==2){
            joystickButton.setText("Joystick: large", 0);
            joystickPad.setScale(1f);
        }
        menuButton = new NavButton(this, activity, menuX, Screen.cameraHeight-menuX-menuHeight,
                menuWidth, menuHeight, activity.textures.homeRegion, "Menu");
        attachChild(menuButton);
        registerTouchArea(menuButton);
        creditsTitle = new TextLabel(Screen.cameraWidth/2, menuButton.getY()-35, "CREDITS", activity.textures.font, activity);
        creditsTitle.setScale(0.3f);
        creditsTitle.setText("CREDITS", 1);
        creditsTitle.setZIndex(11);
        attachChild(creditsTitle);
        // The credits start one margin to the right of the menu button, using its unscaled width:
        // 20 + 100 + 20 = 140.
        float tmpInfoX = menuButton.getX()+menuButton.getWidth()+menuX;
        creditsText = new TextLabel(tmpInfoX, 50,
                activity.getResources().getString(R.string.lblInfo), activity.textures.font, activity, true);
        creditsText.setText(activity.getResources().getString(R.string.lblInfo), 0);
        creditsText.setZIndex(11);
        attachChild(creditsText);
        creditsText.setScaleCenter(0, 0);
        creditsText.setScale(0.2f);
        // Read before the modifier is registered, while creditsText is still at its constructor
        // position.
        scrollTargetX = creditsText.getX();
        // This reduces to the menu button's y + 5 - the text's scaled height, so the text's bottom
        // edge stops 5 px below the button's top. With y 360 and a scaled height of 1000, the
        // target is -635.
        scrollTargetY = Screen.cameraHeight - creditsText.getHeightScaled() - (Screen.cameraHeight - menuButton.getY() - 5);
        creditsText.setShaderProgram(ClipShaderProgram.getInstance());
        // Built with all-zero arguments; the reset on the next line sets the path the text
        // actually follows.
        scrollModifier = new ScrollResetModifier(this, 0,0,0,0,0);
        // Runs for scrollStartX (40) seconds, keeping x at scrollTargetX while y moves from
        // cameraHeight, with the text's top at the screen's bottom edge, up to scrollTargetY.
        scrollModifier.reset(scrollStartX, scrollTargetX, scrollTargetX, Screen.cameraHeight, scrollTargetY);
        creditsText.registerEntityModifier(scrollModifier);
        // These two frame lines border the credits area on the left and top; here getY still
        // returns the constructor y of 50, because no update has yet applied the modifier.
        batch.draw(activity.textures.rectangleRegion, creditsText.getX()-2, menuButton.getY()-2,
                2, Screen.cameraHeight-creditsText.getY()-2, 0, BORDER_COLOR_FACTOR, BORDER_COLOR_FACTOR, BORDER_COLOR_FACTOR, 1);
        batch.draw(activity.textures.rectangleRegion, creditsText.getX()-2, menuButton.getY()-2,
                Screen.cameraWidth-creditsText.getX()-2, 2, 0, BORDER_COLOR_FACTOR, BORDER_COLOR_FACTOR, BORDER_COLOR_FACTOR, 1);
        // Uploads everything drawn so far, so the two frame lines above must come before this call
        // to appear.
        batch.submit();
        // Applies the z-indices set above, batch 1 under the widgets' 11, to the drawing order.
        sortChildren();

    }


}
