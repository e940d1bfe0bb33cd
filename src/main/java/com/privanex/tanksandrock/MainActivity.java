/*
 * Runs startup for the game as an AndEngine activity and is the hub that the other classes reach
 * through its public fields. The engine calls onCreateEngineOptions, onCreateResources,
 * onCreateScene and onPopulateScene in that order. The last of these reads the saved consent mode
 * and starts the timers and threads that set up ads and switch to the start scene. Back presses,
 * pause, resume and destroy are routed to the scene manager and the ad manager, and a few
 * preferences are saved on destroy.
 */
package com.privanex.tanksandrock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;

import app.util.Screen;
import audio.MusicPlaylist;
import audio.SceneManager;
import audio.SoundController;
import game.settings.EnemyStats;
import game.settings.PlayerProgress;
import game.settings.SettingsStore;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

/**
 * The activity's state and the game's objects. The objects are made in onCreateResources, before
 * any scene exists; the textures and sounds themselves are loaded later by StartupCallback, while
 * the logo scene from onCreateScene shows.
 */
public class MainActivity extends BaseGameActivity {
    public static Color[] colors;
    boolean soundEnabled = true;
    private SmoothCamera camera;
    private FrameLayout renderLayout;
    int dailyLivesBonusLevel = 1;
    int lastDayOfYear = 1;
    /**
     * Set in onCreateEngineOptions and read statically, for example when UiTask creates the
     * FirebaseAnalytics instance.
     */
    public static MainActivity instance;
    public EngineOptions engineOptions;
    /**
     * Both are reset to 30000 and 2 every time onCreateEngineOptions runs.
     */
    public int cameraTrauma;
    public int zoomMode;

    public TextureResources textures;
    public SceneManager sceneManager;
    public AdManager adManager;
    public SettingsStore settings;
    public PlayerProgress progress;
    public EnemyStats tracker;
    public SoundController sounds;
    public MusicPlaylist menuMusic;
    public MusicPlaylist fightMusic;

    public SharedPreferences preferences;
    // 0 until the player has answered the consent dialog.
    public int consentMode = 0;
    public boolean feedbackShown = false;
    // Saved under the key "alertShowen"; the feedback prompt may show once it reaches 0.
    public int alertCountdown = 0;
    public int launchCount = 0;

    // Set from remote config by StartupCallback.onComplete.
    public FirebaseRemoteConfig remoteConfig;
    public String maxAdContentRating = "G";
    public long interstitialPeriod = 60000;
    public boolean exitAdEnabled = false;
    public boolean showBannerForChildren = true;
    public int moreButtonMode = 0;

    public ConsentHelper consentHelper;
    // Only set for consent modes 1 and 2.
    public FirebaseAnalytics firebaseAnalytics;
    public AdsAnalytics analytics;

    public SmoothCamera getCamera() {
        return camera;
    }

    public FrameLayout getRenderLayout() {
        return renderLayout;
    }

    /**
     * Loads the exit ad when the ad manager is deferred or exitAdEnabled is set, and only if that
     * ad exists and is neither loaded nor visible. The other ads are then reloaded either way.
     */
    public void createScenesAndLoadAds() {
        sceneManager.createScenes();
        if (adManager.deferred&&sceneManager.exitAd !=null&&(!sceneManager.exitAd.isLoaded())&&(!sceneManager.exitAd.isVisible())){
            sceneManager.exitAd.load();}
        else {
            if (exitAdEnabled) {
                if (sceneManager.exitAd !=null&&(!sceneManager.exitAd.isLoaded())&&(!sceneManager.exitAd.isVisible())){
                    sceneManager.exitAd.load();}
            }
        }
        adManager.reloadAds();
    }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        setContentView(R.layout.rendersurface);
        renderLayout = (FrameLayout) findViewById(R.id.renderLayout);
        // super.onCreate must come first, since it creates the mRenderSurfaceView that is added
        // here.
        this.renderLayout.addView(this.mRenderSurfaceView, BaseGameActivity.createSurfaceViewLayoutParams());
        com.google.firebase.e_2.n(this);
        setImmersiveMode();
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        cameraTrauma = 30000;
        zoomMode = 2;
        instance = this;
        // Screen size is measured only once; a nonzero size already stored in Screen is reused.
        // Each new window keeps the screen on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Screen.screenWidth == 0 || Screen.screenHeight == 0) {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            Screen.screenWidth = size.x;
            Screen.screenHeight = size.y;
        }
        // For a 1920 by 1080 screen the ratio is 1.777…, so a camera height of 720 gives a width
        // of 1280; the int cast truncates any fraction.
        float ratio = ((float) Screen.screenWidth / (float) Screen.screenHeight);
        Screen.cameraWidth = (int) (Screen.cameraHeight * ratio);
        camera = new SmoothCamera(0, 0, Screen.cameraWidth, Screen.cameraHeight, 500, 500, 1f);
        camera.setBoundsEnabled(true);
        // The bounds equal the view size, so the smooth camera cannot pan beyond the first screen.
        camera.setBounds(0.0f, 0.0f, Screen.cameraWidth, Screen.cameraHeight);
        engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), camera);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getTouchOptions().setNeedsMultiTouch(true);
        // Touch events may arrive as often as once per millisecond, and up to 1000 sound streams
        // may play at once.
        engineOptions.getTouchOptions().setTouchEventIntervalMilliseconds(1);
        engineOptions.getAudioOptions().getSoundOptions().setMaxSimultaneousStreams(1000);
        return engineOptions;
    }

    /**
     * Posts the ad setup job (DelayedUiThread mode 3) and asks for consent again when the engine
     * exists. It then starts StartupThread mode 1, which waits up to about five seconds for ads
     * before showing the start scene.
     */
    public void continueStartup() {
        setImmersiveMode();
        new DelayedUiThread(this).start();
        if (mEngine != null) {
            if (consentHelper != null) {

                consentHelper.request();
            }
        }
        new StartupThread(this, 1).start();

    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
        preferences = getPreferences(Context.MODE_PRIVATE);
        consentMode = preferences.getInt("consentMode", 0);
        // Runs after onCreateResources, so consentHelper already exists here; StartupThread mode 0
        // posts a UiPostTask after 200 ms.
        new StartupThread(this, 0).start();
        float duration = 1;
        // If a consent choice is already stored, consent is requested now and StartupCallback
        // waits 3 s instead of 1 s.
        if (consentMode != 0) {
            consentHelper.request();
            duration = 3;
        }
        mEngine.registerUpdateHandler(new TimerHandler(duration, new StartupCallback(this)));
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    public void onBackPressed() {
        // Only startScene and promoScene can pass back to the system. gameScene, mainMenuScene and
        // every other name swallow it. Any exception, such as a null sceneManager early on, also
        // leaves back ignored.
        boolean adHaveToShow = false;
        try {
            if (!(sceneManager.currentSceneName.equals("gameScene"))) {
                if (sceneManager.currentSceneName.equals("startScene")) {
                    if (exitAdEnabled) {
                        if (sceneManager.exitAd !=null) {
                            if (sceneManager.exitAd.isLoaded()) {
                                adHaveToShow = true;
                            }
                        }
                    }
                    // When the exit ad is enabled, present and loaded, it is shown instead of
                    // leaving the app. The loaded re-check below fails only if the ad's state
                    // changed after the first check; then the ad is destroyed and the app leaves.
                    if (!adHaveToShow) {
                        super.onBackPressed();
                    } else {
                        adManager.hideBanner();
                        if (sceneManager.exitAd.isLoaded()) {
                            sceneManager.exitAd.show();
                        } else {
                            sceneManager.exitAd.destroy();
                            super.onBackPressed();
                        }
                    }
                } else {
                    if (!(sceneManager.currentSceneName.equals("mainMenuScene"))) {
                        if (sceneManager.currentSceneName.equals("promoScene")) {
                            super.onBackPressed();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    public void savePreferences() {
        // Keys must match those read back. "alertShowen" is the stored key for alertCountdown, so
        // renaming it drops saved values.
        preferences = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("feedbackShown", feedbackShown);
        editor.putBoolean("soundEnabled", soundEnabled);
        editor.putInt("alertShowen", alertCountdown);
        editor.putInt("consentMode", consentMode);
        editor.putInt("dailyLivesBonusLevel", dailyLivesBonusLevel);
        editor.putInt("lastDayOfYear", lastDayOfYear);
        editor.commit();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for this request code are handled. They show an ad if one is ready and mark
        // the current scene as startScene, which lets onBackPressed handle that screen again.
        if (requestCode == 672491) {
            adManager.showAdIfReady();
            sceneManager.currentSceneName = "startScene";
        }
    }

    @Override
    public void onDestroy() {
        // Ads are torn down and preferences written before the activity itself is destroyed.
        adManager.destroyAds();
        savePreferences();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            if (sceneManager.currentSceneName.equals("gameScene")) {
                if (sceneManager.gameScene != null) {
                }
            }
        } catch (Exception e) {
        }

        // adManager may still be null when the activity pauses or resumes, so the ad view calls
        // are guarded.
        if (adManager!=null) {
            adManager.pauseAdView();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        try {
            if (sceneManager.currentSceneName.equals("gameScene")) {
                if (sceneManager.gameScene != null) {
                }
            }
        } catch (Exception e) {
        }

        if (adManager!=null) {
            adManager.resumeAdView();
        }
        super.onResume();
        // Immersive mode is re-applied after super.onResume, since the system bars can come back
        // while the activity is away.
        setImmersiveMode();
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
        // Construction order matters where objects take others: SoundController gets textures, so
        // TextureResources comes first, and SceneManager gets mEngine. consentHelper is created
        // here so that onPopulateScene can use it.
        settings = new SettingsStore(this);
        progress = new PlayerProgress(this);
        tracker = new EnemyStats(this);
        textures = new TextureResources(this);
        sounds = new SoundController(this, textures);
        menuMusic = new MusicPlaylist(this);
        fightMusic = new MusicPlaylist(this);
        sceneManager = new SceneManager(this, mEngine);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        consentHelper = new ConsentHelper(this);
        analytics = new AdsAnalytics(this);
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    /**
     * The logo shows, centred, until StartupCallback has loaded everything and switches scenes.
     */
    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
        Scene logoScene = new Scene();
        try {
            // An AdLoadListener built with the activity supplies the logo's input stream. On
            // IOException the logo is skipped, and an empty scene is still handed to the engine.
            BitmapTexture logoTexture = new BitmapTexture(getTextureManager(), new AdLoadListener(this));
            logoTexture.load();
            ITextureRegion logoRegion = TextureRegionFactory.extractFromTexture(logoTexture);
            // Centred on both axes: a 400-wide logo on a 1280-wide camera sits at x = 440.
            logoScene.attachChild(new Sprite((Screen.cameraWidth - logoRegion.getWidth()) / 2, (Screen.cameraHeight - logoRegion.getHeight()) / 2, logoRegion, getVertexBufferObjectManager()));
        } catch (IOException e) {
            Debug.e(e);
        }
        pOnCreateSceneCallback.onCreateSceneFinished(logoScene);
    }

    public void setImmersiveMode() {
        // Hides the status and navigation bars and lays content out beneath them; with the sticky
        // flag, bars shown by a swipe hide themselves again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * The feedback prompt leads to the store, so it is only asked for where a store app can open
     * the game's page.
     */
    public boolean canAskFeedback() {
        return getPackageManager().queryIntentActivities(marketIntent(), 0).size() > 0;
    }

    Intent marketIntent() {
        // The package id comes from the package_name string resource, not from getPackageName, so
        // that resource decides which store page opens.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getResources().getString(R.string.package_name)));
    }

    // The layout that holds the render surface and the banners.
    public View getContentView() {
        return findViewById(R.id.renderLayout);
    }

    public void onAdMessage(String message, String detail) {
        // Message and detail are joined with no separator under the tag MYLOG.
        Log.d("MYLOG", message + detail);
    }

    // Without analytics consent there is no FirebaseAnalytics, and nothing is logged.
    public void logEvent(String placement, String adType) {
        // The placement becomes the event name, and the ad type becomes its ad_type parameter.
        if (firebaseAnalytics != null) {
            Bundle params = new Bundle();
            params.putString("ad_type", adType);
            firebaseAnalytics.logEvent(placement, params);
        }
    }

    public void refreshAds() {
        adManager.reloadAds();
    }

    // "Similar apps" on the start screen opens the promo ads scene.
    public void onAction() {
        sceneManager.homeAdsScene.onPromoClicked();
    }

    // The battle brings its own music, so the menu's stops.
    public void startNewRound() {
        menuMusic.pauseCurrent();
    }
}
