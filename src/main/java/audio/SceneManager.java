/*
 * Owns one instance of each app scene and switches the engine between them by string name.
 * createScenes builds them all at once and must run before switchScene, or the engine is handed
 * null scenes. switchScene sets the matching scene and then records the requested name in
 * currentSceneName.
 */
package audio;

import com.privanex.tanksandrock.MainActivity;

import org.andengine.engine.Engine;

import app.scene.AdsScene;
import app.scene.GameScene;
import app.scene.LoadingScene;
import app.scene.MainMenuScene;
import app.scene.StartScene;
import app.scene.SettingsScene;
import app.scene.UpgradeScene;
import app.scene.EnemiesScene;

public class SceneManager {
    public MainMenuScene mainMenuScene;
    private MainActivity activity;
    private Engine engine;
    public EnemiesScene enemiesScene;
    public UpgradeScene upgradeScene;
    public StartScene startScene = null;

    public AdsScene homeAdsScene = null;
    public GameScene gameScene = null;

    public SettingsScene settingsScene;
    public LoadingScene loadingInGameScene;
    /**
     * Starts as "loadingScene", a name switchScene has no case for. Passing that name would fall
     * to the default and show loadingInGameScene.
     */
    public String currentSceneName = "loadingScene";
    public String nextSceneName = "gameScene";
    public com.appbrain.n_2 exitAd;

    public SceneManager(MainActivity activity, Engine engine) {
        this.activity = activity;
        this.engine = engine;
    }

    public Engine getEngine() {
        return this.engine;
    }

    /**
     * Every scene gets the activity. Calling this again replaces each instance with a new one.
     */
    public void createScenes() {
        this.startScene = new StartScene(activity);
        loadingInGameScene = new LoadingScene(this.activity);
        this.homeAdsScene = new AdsScene(this.activity);
        this.gameScene = new GameScene(activity);
        mainMenuScene = new MainMenuScene(this.activity);
        upgradeScene = new UpgradeScene(this.activity);
        enemiesScene = new EnemiesScene(this.activity);
        settingsScene = new SettingsScene(this.activity);
    }

    /**
     * promoScene and homeAdsScene share the ads scene. Any
     * unknown name falls back to the loading scene.
     */
    public void switchScene(String sceneName) {
        // A switch on a String compares with equals, so names are case-sensitive, and a null name
        // throws NullPointerException.
        switch (sceneName) {
            case "mainMenuScene":
                engine.setScene(this.mainMenuScene);
                break;
            case "startScene":
                engine.setScene(this.startScene);
                break;
            case "upgradeScene":
                engine.setScene(upgradeScene);
                break;
            case "enemiesScene":
                engine.setScene(enemiesScene);
                break;
            case "loadingInGameScene":
                engine.setScene(loadingInGameScene);
                break;
            case "settingsScene":
                engine.setScene(settingsScene);
                break;
            case "promoScene":
            case "homeAdsScene":
                engine.setScene(homeAdsScene);
                break;
            case "gameScene":
                engine.setScene(gameScene);
                break;
            // "alertDialogScene" leaves the engine's current scene as it is, yet the name is still
            // stored below.
            case "alertDialogScene":
                break;
            default:
                engine.setScene(loadingInGameScene);
                break;
        }
        // The requested name is stored even when it is unknown. For example, "foo" shows
        // loadingInGameScene but stores "foo", so this can differ from the scene on screen.
        currentSceneName = sceneName;
    }
}
