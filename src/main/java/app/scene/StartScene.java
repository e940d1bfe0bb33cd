/*
 * Builds the whole start screen in its constructor and keeps a reference to each piece. A single
 * SpriteBatch draws a tiled grid, edge bands and corner squares once and is then frozen. Labels
 * and buttons are placed from the camera size, and only the buttons are registered as touch areas.
 * The left-hand icons stack upward from the bottom-left corner, each one placed from the previous
 * one's y. Touch handling lives in the button classes, which reach the activity through this
 * scene.
 */
package app.scene;

import app.widgets.FramePanel;

import com.privanex.tanksandrock.MainActivity;

import app.util.ColorParser;
import app.util.Screen;
import app.util.TextLabel;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.util.color.Color;

/**
 * Start screen: a static grid background, title texts, play, settings and more-games buttons, and a
 * column of 50×50 icon buttons on the left. Z-indices set here take effect only through the
 * sortChildren call at the end.
 */
public class StartScene extends BaseScene {
    /**
     * Thickness of each grid line.
     */
    float gridLineWidth = 1.0F;
    /**
     * Spacing between grid lines, also used in the batch capacity formula.
     */
    float tileSize = 30.0F;
    float tileAlpha = 0.25F;
    /**
     * Thickness of the edge bands; the corner squares are eight times this.
     */
    float borderSize = 5.0F;
    /**
     * Gray level applied to all three color channels of the bands and corners.
     */
    float borderShade = ColorParser.parseComponent("c0");
    SpriteBatch backgroundBatch;
    TextLabel titleText;
    TextLabel subtitleText;
    FramePanel playButton;
    FramePanel moreGamesButton;
    TextLabel adLabel;
    FramePanel settingsButton;
    Sprite facebookButton;
    Sprite instagramButton;
    Sprite rateButton;
    Sprite shareButton;
    Sprite similarAppsButton;
    TextLabel similarAppsLabel;

    public StartScene(MainActivity pActivity) {
        super(pActivity);
        // The solid background color is set first; the batch drawn over it holds only translucent
        // lines and the edge decorations.
        Color backColor = ColorParser.parse("42543f");
        this.setBackground(new Background(backColor));
        float screenHeight = Screen.cameraHeight;
        // The second argument is the batch capacity, which must cover every draw below: the grid
        // lines plus 4 borders and 4 corners. With Screen.cameraWidth 800: (int)(30*480 + 2 +
        // (800/30 + 2)) + 2 = (int)14430.67 + 2 = 14432.
        this.backgroundBatch = new SpriteBatch(this.activity.textures.gameAtlas, (int)(this.tileSize * screenHeight + 2.0F + (Screen.cameraWidth / this.tileSize + 2.0F)) + 2, this.activity.textures.vertexBufferObjectManager);

        float cornerSize;
        int i;
        // Grid lines: vertical, then horizontal
        for(i = 0; (float)i < Screen.cameraWidth / this.tileSize + 2.0F; ++i) {
            // Each vertical line is a full-height strip gridLineWidth wide, tinted white at
            // tileAlpha; with an 800-wide camera, 800/30 + 2 = 28.67, so i runs from 0 to 28 and
            // draws 29 lines at x = 0, 30, ..., 840, the last few past the right edge.
            this.backgroundBatch.draw(this.activity.textures.rectangleRegion, (float)i * this.tileSize, 0.0F, this.gridLineWidth, screenHeight, 0.0F, 1.0F, 1.0F, 1.0F, this.tileAlpha);
        }

        // With a camera height of 480, 480/30 + 2 = 18, so 18 full-width lines are drawn at y = 0,
        // 30, ..., 510.
        for(i = 0; (float)i < screenHeight / this.tileSize + 2.0F; ++i) {
            this.backgroundBatch.draw(this.activity.textures.rectangleRegion, 0.0F, (float)i * this.tileSize, Screen.cameraWidth, this.gridLineWidth, 0.0F, 1.0F, 1.0F, 1.0F, this.tileAlpha);
        }

        // Four opaque bands, borderSize (5) thick, along the top, bottom, left and right edges,
        // tinted with borderShade on all three channels.
        this.backgroundBatch.draw(this.activity.textures.rectangleRegion, 0.0F, 0.0F, Screen.cameraWidth, this.borderSize, 0.0F, this.borderShade, this.borderShade, this.borderShade, 1.0F);
        // The bottom band starts at screenHeight - 5 so its 5 units end exactly at the bottom
        // edge; the right band below uses the same offset on x.
        this.backgroundBatch.draw(this.activity.textures.rectangleRegion, 0.0F, screenHeight - this.borderSize, Screen.cameraWidth, this.borderSize, 0.0F, this.borderShade, this.borderShade, this.borderShade, 1.0F);
        this.backgroundBatch.draw(this.activity.textures.rectangleRegion, 0.0F, 0.0F, this.borderSize, screenHeight, 0.0F, this.borderShade, this.borderShade, this.borderShade, 1.0F);
        this.backgroundBatch.draw(this.activity.textures.rectangleRegion, Screen.cameraWidth - this.borderSize, 0.0F, this.borderSize, screenHeight, 0.0F, this.borderShade, this.borderShade, this.borderShade, 1.0F);
        // Rotated squares on the four corners
        cornerSize = this.borderSize * 8.0F;
        // cornerSize is 5 * 8 = 40, and each square's unrotated bounds run from -20 to +20 around
        // a camera corner, so the square is centered on that corner and lies partly off screen.
        this.backgroundBatch.draw(this.activity.textures.rectangleRegion, -cornerSize / 2.0F, -cornerSize / 2.0F, cornerSize, cornerSize, 45.0F, this.borderShade, this.borderShade, this.borderShade, 1.0F);
        this.backgroundBatch.draw(this.activity.textures.rectangleRegion, -cornerSize / 2.0F + Screen.cameraWidth, -cornerSize / 2.0F, cornerSize, cornerSize, 45.0F, this.borderShade, this.borderShade, this.borderShade, 1.0F);
        this.backgroundBatch.draw(this.activity.textures.rectangleRegion, -cornerSize / 2.0F, screenHeight - cornerSize / 2.0F, cornerSize, cornerSize, 45.0F, this.borderShade, this.borderShade, this.borderShade, 1.0F);
        this.backgroundBatch.draw(this.activity.textures.rectangleRegion, -cornerSize / 2.0F + Screen.cameraWidth, screenHeight - cornerSize / 2.0F, cornerSize, cornerSize, 45.0F, this.borderShade, this.borderShade, this.borderShade, 1.0F);
        // submit finalizes the queued draws; the batch is then placed at the origin under
        // everything else (z 1) and, being static, skips per-frame updates.
        this.backgroundBatch.submit();
        this.backgroundBatch.setPosition(0.0F, 0.0F);
        this.backgroundBatch.setZIndex(1);
        this.attachChild(this.backgroundBatch);
        this.backgroundBatch.setIgnoreUpdate(true);
        this.titleText = new TextLabel(Screen.cameraWidth / 2.0F, 120.0F, "TANKS", this.activity.textures.font, this.activity);
        this.titleText.setText("TANKS", 1);
        this.attachChild(this.titleText);
        this.titleText.setZIndex(10);
        this.subtitleText = new TextLabel(Screen.cameraWidth / 2.0F, 225.0F, "and Rock!", this.activity.textures.font, this.activity);
        this.subtitleText.setText("and Rock!", 1);
        this.attachChild(this.subtitleText);
        this.subtitleText.setZIndex(10);
        // Scaling about local y 0 keeps the subtitle's top edge at y 225 while it shrinks to 0.3.
        this.subtitleText.setScaleCenterY(0.0F);
        this.subtitleText.setScale(0.3F);
        // PLAY sits at the horizontal midpoint at y 265; SceneNavButton receives 0 here and 1 for
        // SETTINGS, and each button responds only because it is registered as a touch area.
        this.playButton = new SceneNavButton(this, Screen.cameraWidth * 2.0F / 4.0F, 265.0F, "PLAY", this.activity.textures.font, this.activity, 0);
        this.playButton.setText("PLAY", 1);
        this.attachChild(this.playButton);
        this.playButton.setZIndex(10);
        this.registerTouchArea(this.playButton);
        this.playButton.setScale(0.8F);
        // MORE GAMES and SETTINGS share y 400 at 0.6 scale, each 40 units inward from the
        // three-quarter and one-quarter marks; with an 800-wide camera that is x 560 and x 240.
        this.moreGamesButton = new MoreGamesButton(this, Screen.cameraWidth * 3.0F / 4.0F - 40.0F, 400.0F, "MORE GAMES", this.activity.textures.font, this.activity);
        this.moreGamesButton.setScale(0.6F);
        this.moreGamesButton.setText("MORE GAMES", 1);
        this.attachChild(this.moreGamesButton);
        this.moreGamesButton.setZIndex(10);
        this.registerTouchArea(this.moreGamesButton);
        // The (Ad) label is a child of the MORE GAMES button, so its position is in the button's
        // local coordinates: just past its right side (width + 15) and above its top edge (y =
        // -height/2 - 7); it copies the button's color and also inherits the button's 0.6 scale.
        this.adLabel = new TextLabel(this.moreGamesButton.getWidth() + 15.0F, -this.moreGamesButton.getHeight() / 2.0F + 5.0F - 12.0F, "(Ad)", this.activity.textures.font, this.activity);
        this.adLabel.setText("(Ad)", 1);
        this.adLabel.setColor(this.moreGamesButton.getColor());
        this.moreGamesButton.attachChild(this.adLabel);
        this.adLabel.setZIndex(10);
        this.adLabel.setScale(0.25F);
        this.settingsButton = new SceneNavButton(this, Screen.cameraWidth * 1.0F / 4.0F + 40.0F, 400.0F, "SETTINGS", this.activity.textures.font, this.activity, 1);
        this.settingsButton.setScale(0.6F);
        this.settingsButton.setText("SETTINGS", 1);
        this.attachChild(this.settingsButton);
        this.settingsButton.setZIndex(10);
        this.registerTouchArea(this.settingsButton);
        this.facebookButton = new ActionButton(this, 0.0F, 0.0F, this.activity.textures.facebookIconRegion, this.activity.textures.vertexBufferObjectManager, 0);
        this.facebookButton.setSize(50.0F, 50.0F);
        // Icons are 50 by 50 and stack upward from the bottom-left with 5-unit gaps; with a camera
        // height of 480, Facebook sits at y 480 - 50 - 15 = 415, then Instagram at 360, rate at
        // 305, share at 250 and similar apps at 195, all at x 15.
        this.facebookButton.setPosition(15.0F, screenHeight - this.facebookButton.getHeight() - 15.0F);
        // This 3 is replaced by 10 below before sortChildren runs, so it does not affect the final
        // order.
        this.facebookButton.setZIndex(3);
        this.attachChild(this.facebookButton);
        this.instagramButton = new SocialShareButton(this, 0.0F, 0.0F, this.activity.textures.instagramIconRegion, this.activity.textures.vertexBufferObjectManager, 0);
        this.instagramButton.setSize(50.0F, 50.0F);
        this.instagramButton.setPosition(this.facebookButton.getX(), this.facebookButton.getY() - this.instagramButton.getHeight() - 5.0F);
        this.instagramButton.setZIndex(3);
        this.attachChild(this.instagramButton);
        this.registerTouchArea(this.facebookButton);
        this.registerTouchArea(this.instagramButton);
        this.facebookButton.setZIndex(10);
        this.instagramButton.setZIndex(10);
        this.rateButton = new ActionButton(this, 0.0F, 0.0F, this.activity.textures.rateIconRegion, this.activity.textures.vertexBufferObjectManager, 1);
        this.rateButton.setSize(50.0F, 50.0F);
        this.rateButton.setPosition(this.facebookButton.getX(), this.instagramButton.getY() - this.rateButton.getHeight() - 5.0F);
        this.attachChild(this.rateButton);
        this.registerTouchArea(this.rateButton);
        this.rateButton.setZIndex(10);
        this.facebookButton.setSkewCenter(this.facebookButton.getWidth() / 2.0F, this.facebookButton.getHeight() / 2.0F);
        this.instagramButton.setSkewCenter(this.instagramButton.getWidth() / 2.0F, this.instagramButton.getHeight() / 2.0F);
        this.rateButton.setSkewCenter(this.rateButton.getWidth() / 2.0F, this.rateButton.getHeight() / 2.0F);
        this.shareButton = new SocialShareButton(this, 0.0F, 0.0F, this.activity.textures.shareIconRegion, this.activity.textures.vertexBufferObjectManager, 1);
        this.shareButton.setSize(50.0F, 50.0F);
        this.shareButton.setPosition(this.facebookButton.getX(), this.rateButton.getY() - this.shareButton.getHeight() - 5.0F);
        this.attachChild(this.shareButton);
        this.registerTouchArea(this.shareButton);
        this.shareButton.setZIndex(10);
        this.shareButton.setSkewCenter(this.shareButton.getWidth() / 2.0F, this.shareButton.getHeight() / 2.0F);
        // Kind 2 reaches ActionButton's default branch, which starts a WorkerThread when pressed.
        this.similarAppsButton = new ActionButton(this, 0.0F, 0.0F, this.activity.textures.infoIconRegion, this.activity.textures.vertexBufferObjectManager, 2);
        this.similarAppsButton.setSize(50.0F, 50.0F);
        this.similarAppsButton.setPosition(this.facebookButton.getX(), this.shareButton.getY() - this.similarAppsButton.getHeight() - 5.0F);
        this.attachChild(this.similarAppsButton);
        this.registerTouchArea(this.similarAppsButton);
        this.similarAppsButton.setZIndex(10);
        // The similar-apps caption is a plain label 140 above the bottom at the horizontal
        // midpoint, shrunk to 0.3; it is not registered for touches.
        this.similarAppsLabel = new TextLabel(Screen.cameraWidth * 2.0F / 4.0F, screenHeight - 140.0F, "Similar apps on Google Play (ads):", this.activity.textures.font, this.activity);
        this.similarAppsLabel.setText("Similar apps on Google Play (ads):", 1);
        this.attachChild(this.similarAppsLabel);
        this.similarAppsLabel.setColor(ColorParser.parseComponent("00"), ColorParser.parseComponent("ba"), ColorParser.parseComponent("ff"));
        this.similarAppsLabel.setSkewCenter(this.similarAppsLabel.getWidth() / 2.0F, this.similarAppsLabel.getHeight() / 2.0F);
        this.similarAppsLabel.setScale(0.3F);
        this.similarAppsLabel.setZIndex(10);
        // Reorders children by z-index: the background batch at 1 is drawn first, and every label
        // and button attached to the scene is at 10, drawn over it.
        this.sortChildren();
    }
}
