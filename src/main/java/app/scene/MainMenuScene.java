/*
 * Builds the main menu: a static grid-and-border backdrop, navigation and reward buttons, money
 * and level labels, and tank and enemy previews backed by a hidden GameScene. Gift and video
 * rewards run on cooldowns: TimerUpdateHandler compares their start times with the clock each
 * frame, sets giftReady and videoReady, and shows countdowns or amounts. About once a second it
 * also starts a UiRefreshThread, which posts a ButtonStateUpdater to dim the video button while no
 * ad is ready. refreshLabels reloads money, level, upgrade availability and the stored reward
 * times from the activity, and computes reward amounts when they are zero.
 */
package app.scene;

import com.privanex.tanksandrock.MainActivity;

import app.widgets.EnemyPreview;
import app.widgets.TankPreview;
import app.widgets.IconButton;
import app.util.ColorParser;
import app.util.Screen;
import app.util.TextLabel;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.util.color.Color;

@SuppressWarnings({"MagicNumber"})
public class MainMenuScene extends BaseScene {

    float margin = 20;
    // Overwritten with 100 in the constructor, so this derived value is never used for layout.
    float buttonWidth = (Screen.cameraWidth - margin * 4) / 3;
    float buttonHeight = buttonWidth / 2.5f;
    float gridLineWidth = 1f;
    float tileSize = 30;
    float gridAlpha = 0.25f;
    float borderWidth = 5;
    float borderShade = ColorParser.parseComponent("c0");

    boolean giftReady = false;
    long giftStartTime = 0;
    // 1000 * 60 * 30 * 3 = 5,400,000 ms, a 90-minute gift cooldown.
    long giftCooldown = 1000 * 60 * 30 * 3;

    // Zero means not yet computed; refreshLabels fills it from the max level.
    float giftAmount = 0;

    boolean videoReady = false;
    long videoStartTime = 0;
    // 1000 * 60 * 5 = 300,000 ms, a 5-minute cooldown between video rewards.
    long videoCooldown = 1000 * 60 * 5;

    float videoAmount = 0;

    // Seconds between UI refresh threads; TimerUpdateHandler counts updateTimer down by frame time
    // and resets it to this value.
    float updateResetValue = 1;
    float updateTimer = updateResetValue;

    SpriteBatch tileBatch;

    Color activeColor;
    Color inactiveColor;

    IconButton playButton;
    IconButton menuButton;
    IconButton upgradeButton;
    Sprite upgradeIcon;
    IconButton enemiesButton;
    IconButton giftButton;
    Sprite giftIcon;
    TextLabel coinsLabel;
    IconButton videoButton;
    Sprite videoIcon;
    TextLabel videoLabel;
    TextLabel levelLabel;
    TextLabel giftLabel;

    GameScene gameScene;
    TankPreview tankPreview;
    EnemyPreview enemyPreview;

    public MainMenuScene(MainActivity activity) {

        super(activity);

        buttonWidth = 100;
        buttonHeight = 100;
        float screenHeight = Screen.cameraHeight;
        Color bg = ColorParser.parse("42543f");
        Background gf = new Background(bg);
        this.setBackground(gf);

        // Capacity of the batch; every draw below, the grid lines plus the 4 border strips and 4
        // corner squares, must fit in it.
        tileBatch = new SpriteBatch(activity.textures.gameAtlas,
                (int) (tileSize * screenHeight + 2 + (Screen.cameraWidth / tileSize + 2)) + 2,
                activity.textures.vertexBufferObjectManager);

        // One vertical line every tileSize, two extra so the grid covers the right edge, e.g.
        // width 800: 800 / 30 + 2 ≈ 28.7, so i runs 0..28, 29 lines.
        for (int i = 0; i < Screen.cameraWidth / tileSize + 2; i++) {
            tileBatch.draw(activity.textures.rectangleRegion, i * tileSize, 0,
                    gridLineWidth, screenHeight, 0, 1, 1, 1, gridAlpha);
        }

        // Horizontal lines follow the same rule along the height.
        for (int i = 0; i < screenHeight / tileSize + 2; i++) {
            tileBatch.draw(activity.textures.rectangleRegion, 0, i * tileSize,
                    Screen.cameraWidth, gridLineWidth, 0, 1, 1, 1, gridAlpha);
        }

        // Four full-length strips of borderWidth along the top, bottom, left and right edges.
        tileBatch.draw(activity.textures.rectangleRegion, 0, 0, Screen.cameraWidth, borderWidth,
                0, borderShade, borderShade, borderShade, 1);
        tileBatch.draw(activity.textures.rectangleRegion, 0, screenHeight - borderWidth, Screen.cameraWidth, borderWidth,
                0, borderShade, borderShade, borderShade, 1);
        tileBatch.draw(activity.textures.rectangleRegion, 0, 0, borderWidth, screenHeight,
                0, borderShade, borderShade, borderShade, 1);
        tileBatch.draw(activity.textures.rectangleRegion, Screen.cameraWidth - borderWidth, 0, borderWidth, screenHeight,
                0, borderShade, borderShade, borderShade, 1);

        // Squares of 40 (borderWidth * 8) rotated 45 degrees and centred on each screen corner, so
        // only a quarter of each shows.
        float borderOblique = borderWidth * 8;
        tileBatch.draw(activity.textures.rectangleRegion, -borderOblique / 2, -borderOblique / 2,
                borderOblique, borderOblique, 45, borderShade, borderShade, borderShade, 1);
        tileBatch.draw(activity.textures.rectangleRegion, Screen.cameraWidth -borderOblique / 2, -borderOblique / 2,
                borderOblique, borderOblique, 45, borderShade, borderShade, borderShade, 1);
        tileBatch.draw(activity.textures.rectangleRegion, -borderOblique / 2, screenHeight -borderOblique / 2,
                borderOblique, borderOblique, 45, borderShade, borderShade, borderShade, 1);
        tileBatch.draw(activity.textures.rectangleRegion, Screen.cameraWidth -borderOblique / 2, screenHeight -borderOblique / 2,
                borderOblique, borderOblique, 45, borderShade, borderShade, borderShade, 1);

        // Submits the queued draws; the batch shows nothing until this is done.
        tileBatch.submit();

        tileBatch.setPosition(0, 0);
        tileBatch.setZIndex(1);
        this.attachChild(tileBatch);
        // The backdrop never changes, so it is excluded from per-frame updates.
        tileBatch.setIgnoreUpdate(true);

        // Shared with TimerUpdateHandler and ButtonStateUpdater to mark indicators as available or
        // not.
        activeColor = new Color(0.7f, 0.9f, 0.6f);
        inactiveColor = new Color(0.6f, 0.6f, 0.6f);

        // 62.5 is half of the 125 width, centring the play button horizontally.
        playButton = new MainMenuButton(this, activity, Screen.cameraWidth * 2 / 4 - 62.5f, 180,
                125, 125, activity.textures.swordRegion, "Play", 0);
        this.attachChild(playButton);
        this.registerTouchArea(playButton);

        // The bottom row sits at 1/6, 3/6 and 5/6 of the width; the last argument picks what a
        // SceneButton does on press (0 start scene, 1 enemies scene).
        menuButton = new SceneButton(this, activity, Screen.cameraWidth * 3 / 6 - buttonWidth / 2, screenHeight - margin - buttonHeight,
                buttonWidth, buttonHeight, activity.textures.homeRegion, "Menu", 0);
        this.attachChild(menuButton);
        this.registerTouchArea(menuButton);

        upgradeButton = new MainMenuButton(this, activity, Screen.cameraWidth * 1 / 6 - buttonWidth / 2, screenHeight - margin - buttonHeight,
                buttonWidth, buttonHeight, activity.textures.upgradePointRegion, "Upgrade", 1);

        this.attachChild(upgradeButton);
        this.registerTouchArea(upgradeButton);

        // Small indicator square in the button's corner, recoloured by refreshLabels according to
        // whether any upgrade is affordable.
        upgradeIcon = new Sprite(10, 10, 10, 10, activity.textures.rectangleRegion, activity.textures.vertexBufferObjectManager);
        upgradeIcon.setColor(activeColor);
        upgradeButton.attachChild(upgradeIcon);

        enemiesButton = new SceneButton(this, activity, Screen.cameraWidth * 5 / 6 - buttonWidth / 2, screenHeight - margin - buttonHeight,
                buttonWidth, buttonHeight, activity.textures.enemyTankRegion, "Enemies", 1);
        this.attachChild(enemiesButton);
        this.registerTouchArea(enemiesButton);

        // 37.5 is half of the 75 width (buttonWidth * 0.75), centring the gift button on 2/6 of
        // the width.
        giftButton = new MainMenuButton(this, activity, Screen.cameraWidth * 2 / 6 - 37.5f, screenHeight - margin - buttonHeight * 0.75f,
                buttonWidth * 0.75f, buttonWidth * 0.75f, activity.textures.presentRegion, "Gift", 2);
        this.attachChild(giftButton);
        this.registerTouchArea(giftButton);

        giftIcon = new Sprite(10, 10, 10, 10, activity.textures.rectangleRegion,
                activity.textures.vertexBufferObjectManager);
        giftIcon.setColor(activeColor);
        giftButton.attachChild(giftIcon);

        // Centred above the gift button; TimerUpdateHandler replaces "$ " with a countdown or the
        // reward amount.
        giftLabel = new TextLabel(giftButton.getX() + 37.5f, giftButton.getY() - 30, "$ ", activity.textures.font, activity);
        giftLabel.setScale(0.2f);
        this.attachChild(giftLabel);

        // Type 2 makes a press start a WorkerThread instead of switching scenes.
        videoButton = new SceneButton(this, activity, Screen.cameraWidth * 4 / 6 - 37.5f, screenHeight - margin - buttonHeight * 0.75f,
                buttonWidth * 0.75f, buttonWidth * 0.75f, activity.textures.videoAdRegion, "Video ad", 2);
        this.attachChild(videoButton);
        this.registerTouchArea(videoButton);
        // Squashes the icon to 75% height about its vertical centre and nudges it down 5 units.
        videoButton.getIcon().setScaleCenterY(videoButton.getIcon().getHeight() / 2);
        videoButton.getIcon().setScaleY(0.75f);
        videoButton.getIcon().setY(videoButton.getIcon().getY() + 5);

        videoIcon = new Sprite(10, 10, 10, 10, activity.textures.rectangleRegion,
                activity.textures.vertexBufferObjectManager);
        videoIcon.setColor(inactiveColor);
        videoButton.attachChild(videoIcon);

        // One-off refresh so the video button shows ad availability soon after the menu is built.
        new UiRefreshThread(this).start();

        videoLabel = new TextLabel(videoButton.getX() + 37.5f, videoButton.getY() - 30, "$ ", activity.textures.font, activity);
        videoLabel.setScale(0.2f);
        this.attachChild(videoLabel);

        levelLabel = new TextLabel(enemiesButton.getX() + buttonWidth / 2, 320, "Level ", activity.textures.font, activity);
        levelLabel.setScale(0.25f);
        this.attachChild(levelLabel);
        // Placeholder values until refreshLabels reads real progress.
        levelLabel.setText("Level " + String.format("%.1f", (float) 1), 1);

        coinsLabel = new TextLabel(upgradeButton.getX() + buttonWidth / 2, 320, "$ ", activity.textures.font, activity);
        coinsLabel.setScale(0.25f);
        this.attachChild(coinsLabel);
        coinsLabel.setText("$ " + String.format("%.0f", (float) 0), 1);

        // Kept hidden and not updated; it is only passed to the previews below.
        gameScene = new GameScene(activity);
        gameScene.setIgnoreUpdate(true);
        gameScene.setVisible(false);

        tankPreview = new TankPreview(activity, gameScene, upgradeButton.getX() + buttonWidth / 2, 240);
        tankPreview.setZIndex(1);
        this.attachChild(tankPreview);

        enemyPreview = new EnemyPreview(activity, gameScene, enemiesButton.getX() + buttonWidth / 2, 240);
        enemyPreview.setZIndex(1);
        this.attachChild(enemyPreview);
        enemyPreview.updateSelection(0, 1);

        // Drives the gift and video countdowns and the periodic refresh threads.
        registerUpdateHandler(new TimerUpdateHandler(this));

        // Applies the z-indexes set above to the drawing order.
        this.sortChildren();

    }

    // Called once a video reward is earned: credits videoAmount, stores the new start time so the
    // cooldown survives restarts, and zeroes the amount so refreshLabels picks a fresh one.
    public void resetVideoTimer() {
        videoReady = false;
        videoStartTime = System.currentTimeMillis();
        activity.sounds.playCollectItem();
        activity.progress.addMoney(videoAmount);
        activity.settings.setTimeVideoAwardPresented(videoStartTime);
        videoAmount = 0;
        // Must come after zeroing videoAmount, otherwise the old amount would be kept.
        refreshLabels();
    }

    public void refreshLabels() {
        coinsLabel.setText("$ " + String.format("%.0f", activity.progress.getMoney()), 1);
        levelLabel.setText("Level " + String.format("%.1f", activity.progress.getMaxLevel()), 1);
        // The upgrade indicator goes grey only when none of the listed item ids can be bought.
        if (!activity.progress.canBuy(-2) && !activity.progress.canBuy(-4) && !activity.progress.canBuy(0) && !activity.progress.canBuy(1) && !activity.progress.canBuy(2)
                && !activity.progress.canBuy(3) && !activity.progress.canBuy(4) && !activity.progress.canBuy(5) && !activity.progress.canBuy(6)
                && !activity.progress.canBuy(7)) {
            upgradeIcon.setColor(inactiveColor);

        } else {
            upgradeIcon.setColor(activeColor);
        }
        enemyPreview.showUpTo(activity.progress.getMaxLevel());
        tankPreview.showLastOwnedWeapon();
        // Start times are read from settings on every refresh, so a value stored elsewhere is
        // picked up here.
        giftStartTime = activity.settings.getTimePresentGifted();
        if (giftAmount == 0) {
            // E.g. max level 2.0 gives 60, plus ColorParser.randomFloat of a tenth of it (6); an
            // amount that is already non-zero is kept.
            giftAmount = activity.progress.getMaxLevel() * 30;
            giftAmount += ColorParser.randomFloat(giftAmount / 10);
        }
        videoStartTime = activity.settings.getTimeVideoAwardPresented();
        if (videoAmount == 0) {
            videoAmount = activity.progress.getMaxLevel() * 30;
            videoAmount += ColorParser.randomFloat(videoAmount / 10);
        }
    }

}
