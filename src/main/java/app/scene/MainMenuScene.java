package app.scene;

import com.privanex.tanksandrock.MainActivity;

import app.widgets.LevelSelector;
import app.widgets.SlotPanel;
import app.widgets.SliderControl;
import common.ColorParser;
import common.Display2;
import common.TextLabel;
import style.Palette;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.util.color.Color;

@SuppressWarnings({"MagicNumber"})
public class MainMenuScene extends BaseScene {

    float margin = 20;
    float buttonWidth = (Display2.screenWidth - margin * 4) / 3;
    float buttonHeight = buttonWidth / 2.5f;
    float tileSize = 1f;
    float tileStep = 30;
    float dimAlpha = 0.25f;
    float borderWidth = 5;
    float iconScale = ColorParser.parseChannel("c0");

    boolean giftReady = false;
    long giftStartTime = 0;
    long giftCooldown = 1000 * 60 * 30 * 3;

    float giftAmount = 0;

    boolean videoReady = false;
    long videoStartTime = 0;
    long videoCooldown = 1000 * 60 * 5;

    float videoAmount = 0;

    float updateResetValue = 1;
    float updateTimer = updateResetValue;

    SpriteBatch tileBatch;

    Color activeColor;
    Color inactiveColor;

    SliderControl playButton;
    SliderControl menuButton;
    SliderControl upgradeButton;
    Sprite upgradeIcon;
    SliderControl enemiesButton;
    SliderControl giftButton;
    Sprite giftIcon;
    TextLabel coinsLabel;
    SliderControl videoButton;
    Sprite videoIcon;
    TextLabel videoLabel;
    TextLabel levelLabel;
    TextLabel giftLabel;

    GameScene gameScene;
    SlotPanel coinsBar;
    LevelSelector levelBar;

    public MainMenuScene(MainActivity activity) {

        super(activity);

        ColorParser.parseChannel("d0");
        buttonWidth = 100;
        buttonHeight = 100;
        float screenHeight = 480;
        Color bg = ColorParser.parseColor("42543f");
        Background gf = new Background(bg);
        this.setBackground(gf);

        tileBatch = new SpriteBatch(activity.textures.tileTexture,
                (int) (tileStep * screenHeight + 2 + (Display2.screenWidth / tileStep + 2)) + 2,
                activity.textures.vertexBufferObjectManager);

        for (int i = 0; i < Display2.screenWidth / tileStep + 2; i++) {
            tileBatch.draw(activity.textures.tileRegion, 0 + i * tileStep, 0,
                    tileSize, screenHeight, 0, 1, 1, 1, dimAlpha);
        }

        for (int i = 0; i < screenHeight / tileStep + 2; i++) {
            tileBatch.draw(activity.textures.tileRegion, 0, 0 + i * tileStep,
                    Display2.screenWidth, tileSize, 0, 1, 1, 1, dimAlpha);
        }

        tileBatch.draw(activity.textures.tileRegion, 0, 0, Display2.screenWidth, borderWidth,
                0, iconScale, iconScale, iconScale, 1);
        tileBatch.draw(activity.textures.tileRegion, 0, screenHeight - borderWidth, Display2.screenWidth, borderWidth,
                0, iconScale, iconScale, iconScale, 1);
        tileBatch.draw(activity.textures.tileRegion, 0, 0, borderWidth, screenHeight,
                0, iconScale, iconScale, iconScale, 1);
        tileBatch.draw(activity.textures.tileRegion, Display2.screenWidth - borderWidth, 0, borderWidth, screenHeight,
                0, iconScale, iconScale, iconScale, 1);

        float borderOblique = borderWidth * 8;
        tileBatch.draw(activity.textures.tileRegion, -borderOblique / 2, -borderOblique / 2,
                borderOblique, borderOblique, 45, iconScale, iconScale, iconScale, 1);
        tileBatch.draw(activity.textures.tileRegion, Display2.screenWidth -borderOblique / 2, -borderOblique / 2,
                borderOblique, borderOblique, 45, iconScale, iconScale, iconScale, 1);
        tileBatch.draw(activity.textures.tileRegion, -borderOblique / 2, screenHeight -borderOblique / 2,
                borderOblique, borderOblique, 45, iconScale, iconScale, iconScale, 1);
        tileBatch.draw(activity.textures.tileRegion, Display2.screenWidth -borderOblique / 2, screenHeight -borderOblique / 2,
                borderOblique, borderOblique, 45, iconScale, iconScale, iconScale, 1);

        tileBatch.submit();

        tileBatch.setPosition(0, 0);
        tileBatch.setZIndex(1);
        this.attachChild(tileBatch);
        tileBatch.setIgnoreUpdate(true);

        activeColor = new Color(0.7f, 0.9f, 0.6f);
        inactiveColor = new Color(0.6f, 0.6f, 0.6f);

        playButton = new ActionButton2(this, activity, Display2.screenWidth * 2 / 4 - 62.5f, 180,
                125, 125, activity.textures.playRegion, "Play", 0);
        this.attachChild(playButton);
        this.registerTouchArea(playButton);

        menuButton = new SceneButton(this, activity, Display2.screenWidth * 3 / 6 - buttonWidth / 2, screenHeight - margin - buttonHeight,
                buttonWidth, buttonHeight, activity.textures.menuRegion, "Menu", 0);
        this.attachChild(menuButton);
        this.registerTouchArea(menuButton);

        upgradeButton = new ActionButton2(this, activity, Display2.screenWidth * 1 / 6 - buttonWidth / 2, screenHeight - margin - buttonHeight,
                buttonWidth, buttonHeight, activity.textures.upgradeRegion, "Upgrade", 1);

        this.attachChild(upgradeButton);
        this.registerTouchArea(upgradeButton);

        upgradeIcon = new Sprite(10, 10, 10, 10, activity.textures.pixelRegion, activity.textures.vertexBufferObjectManager);
        upgradeIcon.setColor(Palette.ACCENT);
        upgradeButton.attachChild(upgradeIcon);

        enemiesButton = new SceneButton(this, activity, Display2.screenWidth * 5 / 6 - buttonWidth / 2, screenHeight - margin - buttonHeight,
                buttonWidth, buttonHeight, activity.textures.enemiesRegion, "Enemies", 1);
        this.attachChild(enemiesButton);
        this.registerTouchArea(enemiesButton);

        giftButton = new ActionButton2(this, activity, Display2.screenWidth * 2 / 6 - 37.5f, screenHeight - margin - buttonHeight * 0.75f,
                buttonWidth * 0.75f, buttonWidth * 0.75f, activity.textures.giftRegion, "Gift", 2);
        this.attachChild(giftButton);
        this.registerTouchArea(giftButton);

        giftIcon = new Sprite(10, 10, 10, 10, activity.textures.pixelRegion,
                activity.textures.vertexBufferObjectManager);
        giftIcon.setColor(activeColor);
        giftButton.attachChild(giftIcon);

        giftLabel = new TextLabel(giftButton.getX() + 37.5f, giftButton.getY() - 30, "$ ", activity.textures.labelFont, activity);
        giftLabel.setScale(0.2f);
        this.attachChild(giftLabel);

        videoButton = new SceneButton(this, activity, Display2.screenWidth * 4 / 6 - 37.5f, screenHeight - margin - buttonHeight * 0.75f,
                buttonWidth * 0.75f, buttonWidth * 0.75f, activity.textures.videoRegion, "Video ad", 2);
        this.attachChild(videoButton);
        this.registerTouchArea(videoButton);
        videoButton.getKnob().setScaleCenterY(videoButton.getKnob().getHeight() / 2);
        videoButton.getKnob().setScaleY(0.75f);
        videoButton.getKnob().setY(videoButton.getKnob().getY() + 5);

        videoIcon = new Sprite(10, 10, 10, 10, activity.textures.pixelRegion,
                activity.textures.vertexBufferObjectManager);
        videoIcon.setColor(inactiveColor);
        videoButton.attachChild(videoIcon);

        new UiRefreshThread(this).start();

        videoLabel = new TextLabel(videoButton.getX() + 37.5f, videoButton.getY() - 30, "$ ", activity.textures.labelFont, activity);
        videoLabel.setScale(0.2f);
        this.attachChild(videoLabel);

        levelLabel = new TextLabel(enemiesButton.getX() + buttonWidth / 2, 320, "Level ", activity.textures.labelFont, activity);
        levelLabel.setScale(0.25f);
        this.attachChild(levelLabel);
        levelLabel.updateText("Level " + String.format("%.1f", (float) 1), 1);

        coinsLabel = new TextLabel(upgradeButton.getX() + buttonWidth / 2, 320, "$ ", activity.textures.labelFont, activity);
        coinsLabel.setScale(0.25f);
        this.attachChild(coinsLabel);
        coinsLabel.updateText("$ " + String.format("%.0f", (float) 0), 1);

        gameScene = new GameScene(activity);
        gameScene.setIgnoreUpdate(true);
        gameScene.setVisible(false);

        coinsBar = new SlotPanel(activity, gameScene, upgradeButton.getX() + buttonWidth / 2, 240);
        coinsBar.setZIndex(1);
        this.attachChild(coinsBar);

        levelBar = new LevelSelector(activity, gameScene, enemiesButton.getX() + buttonWidth / 2, 240);
        levelBar.setZIndex(1);
        this.attachChild(levelBar);
        levelBar.updateSelection(0, 1);

        registerUpdateHandler(new TimerUpdateHandler(this));

        this.sortChildren();

    }

    public void resetVideoTimer() {
        videoReady = false;
        videoStartTime = System.currentTimeMillis();
        activity.musicController.pause();
        activity.playerProgress.addMoney(videoAmount);
        activity.settingsStore.setTimeVideoAwardPresented(videoStartTime);
        videoAmount = 0;
        refreshLabels();
    }

    public void refreshLabels() {
        coinsLabel.updateText("$ " + String.format("%.0f", activity.playerProgress.getMoney()), 1);
        levelLabel.updateText("Level " + String.format("%.1f", activity.playerProgress.getMaxLevel()), 1);
        if (!activity.playerProgress.canBuy(-2) && !activity.playerProgress.canBuy(-4) && !activity.playerProgress.canBuy(0) && !activity.playerProgress.canBuy(1) && !activity.playerProgress.canBuy(2)
                && !activity.playerProgress.canBuy(3) && !activity.playerProgress.canBuy(4) && !activity.playerProgress.canBuy(5) && !activity.playerProgress.canBuy(6)
                && !activity.playerProgress.canBuy(7)) {
            upgradeIcon.setColor(inactiveColor);

        } else {
            upgradeIcon.setColor(activeColor);
        }
        levelBar.showUpTo(activity.playerProgress.getMaxLevel());
        coinsBar.removeFinished();
        giftStartTime = activity.settingsStore.getTimePresentGifted();
        if (giftAmount == 0) {
            giftAmount = activity.playerProgress.getMaxLevel() * 30;
            giftAmount += ColorParser.randomBonus(giftAmount / 10);
        }
        videoStartTime = activity.settingsStore.getTimeVideoAwardPresented();
        if (videoAmount == 0) {
            videoAmount = activity.playerProgress.getMaxLevel() * 30;
            videoAmount += ColorParser.randomBonus(videoAmount / 10);
        }
    }

}
