package com.privanex.tanksandrock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;

import app.util.Display2;
import audio.MusicPlaylist;
import audio.SceneManager;
import audio.SoundController;
import game.settings.EnemyStats;
import game.settings.PlayerProgress;
import game.settings.SettingsStore;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;

/**
 * The activity's state and the game's objects. The objects are made in onCreateResources, before
 * any scene exists; the textures and sounds themselves are loaded later by StartupCallback, while
 * the logo scene from onCreateScene shows.
 */
public abstract class MainActivity2 extends BaseGameActivity {
    public static MainActivity2 instance;
    public EngineOptions engineOptions;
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

    public abstract void continueStartup();

    public abstract void savePreferences();

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
        MainActivity activity = (MainActivity) this;
        settings = new SettingsStore(activity);
        progress = new PlayerProgress(activity);
        tracker = new EnemyStats(activity);
        textures = new TextureResources(activity);
        sounds = new SoundController(activity, textures);
        menuMusic = new MusicPlaylist(activity);
        fightMusic = new MusicPlaylist(activity);
        sceneManager = new SceneManager(activity, mEngine);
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
            BitmapTexture logoTexture = new BitmapTexture(getTextureManager(), new AdLoadListener(this));
            logoTexture.load();
            ITextureRegion logoRegion = TextureRegionFactory.extractFromTexture(logoTexture);
            logoScene.attachChild(new Sprite((Display2.cameraWidth - logoRegion.getWidth()) / 2, (Display2.height - logoRegion.getHeight()) / 2, logoRegion, getVertexBufferObjectManager()));
        } catch (IOException e) {
            Debug.e(e);
        }
        pOnCreateSceneCallback.onCreateSceneFinished(logoScene);
    }

    public void setImmersiveMode() {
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
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getResources().getString(R.string.package_name)));
    }

    // The layout that holds the render surface and the banners.
    public View getContentView() {
        return findViewById(R.id.renderLayout);
    }

    public void onAdMessage(String message, String detail) {
        Log.d("MYLOG", message + detail);
    }

    // Without analytics consent there is no FirebaseAnalytics, and nothing is logged.
    public void logEvent(String placement, String adType) {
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
