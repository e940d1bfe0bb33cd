package com.privanex.tanksandrock;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.appbrain.n_2;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

/**
 * Holds the ads: the Google banner with the Unity banner as its fallback, the full-screen ad shown
 * between scenes no sooner than the interstitial period (Google, else the Unity "video" placement),
 * the rewarded video (Google, else Unity "rewardedVideo") whose reward goes to what open(kind) asked
 * for, and the exit ad. resumeAfterAd is the way back to the game after a full-screen ad.
 */
public abstract class AdManager {
    final MainActivity activity;
    final int bannerHeight;

    boolean adsInitialized;
    boolean adLoaded;
    boolean deferred;
    boolean bannerShown;
    boolean adViewShown;
    boolean bannerAllowed;
    boolean bannerPending;
    boolean unityInitialized;
    boolean unityVideoPending;
    boolean unityRewardedPending;
    boolean appOpenEnabled;
    boolean appOpenReady;
    boolean adsPaused;
    boolean rewardEarned;
    boolean rewardedReady;
    boolean loadFailed;
    boolean unityFallback;
    boolean interstitialWaiting;
    long lastAdShownTime;
    int showCount;
    // What the rewarded video is for: 0 the hub's timed video, 1 the repair after a defeat, 2 the
    // doubled money after a win.
    int rewardKind;

    N0.h_2 adView;
    BannerView unityBanner;
    n_2 interstitialAd;
    c1.a_2 rewardedAd;
    V0.a_2 appOpenAd;

    /**
     * The interstitial period counts from initialTimestamp. The exit ad is made here, so the scene
     * manager must exist.
     */
    public AdManager(MainActivity activity, int bannerHeight, long initialTimestamp) {
        this.activity = activity;
        this.bannerHeight = bannerHeight;
        lastAdShownTime = initialTimestamp;
        AdLoadListener listener = new AdLoadListener(this, 1);
        activity.sceneManager.exitAd = new n_2(activity, listener, listener);
    }

    public abstract void resumeAfterAd();

    public void initBanner() {
        R0.a_2.initialize(activity, new NoOpAdListener(this));
        adsInitialized = true;
        adView = new N0.h_2(activity, new InterstitialListener(this));
        addBanner(adView);
        adView.loadAd(activity.maxAdContentRating);
    }

    public void initInterstitial() {
        AdLoadListener listener = new AdLoadListener(this, 2);
        interstitialAd = new n_2(activity, listener, listener);
        interstitialAd.load();
        loadAppOpenAd();
    }

    /**
     * Unity Ads serves the videos and the banner that Google cannot fill.
     */
    public void initRewarded() {
        if (!unityInitialized) {
            initUnityAds();
        }
    }

    public void loadRewardedAd() {
        c1.a_2.load(activity, activity.maxAdContentRating, new AdLoadCallback(this));
    }

    public void loadAppOpenAd() {
        V0.a_2.load(activity, activity.maxAdContentRating, new RewardedLoadCallback(this));
    }

    /**
     * After a failed Google video the rewarded video comes from Unity; a later Google failure
     * before Unity is ready only marks the load as failed.
     */
    void retryLoad() {
        deferred = true;
        if (bannerAllowed) {
            unityFallback = true;
            UnityAds.load("rewardedVideo", new AdLoadListener(this, 0));
        } else {
            unityRewardedPending = true;
            if (!unityInitialized) {
                initUnityAds();
            }
        }
    }

    void initUnityAds() {
        unityInitialized = true;
        // The Unity game id is not in the code; the package name stands in for it.
        UnityAds.initialize(activity, activity.getPackageName(), false, new AdEventListener(this, 2));
    }

    void showUnityBanner() {
        if (!bannerAllowed) {
            // onInitializationComplete comes back here once Unity Ads is ready.
            bannerPending = true;
            if (!unityInitialized) {
                initUnityAds();
            }
            return;
        }
        bannerPending = false;
        if (unityBanner == null) {
            unityBanner = new BannerView(activity, "banner");
            unityBanner.setListener(new AdEventListener(this, 1));
            addBanner(unityBanner);
        }
        unityBanner.load();
    }

    private void addBanner(View banner) {
        banner.setVisibility(View.INVISIBLE);
        activity.getRenderLayout().addView(banner,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight, Gravity.BOTTOM));
    }

    /**
     * Shows the loaded banner, Google's first, except in the battle and its loading scene, and
     * for children when remote config turns their banner off.
     */
    public void checkSceneAds() {
        adLoaded = adViewShown || bannerShown;
        String scene = activity.sceneManager.currentSceneName;
        if (scene.equals("gameScene") || scene.equals("loadingInGameScene")
                || (activity.consentMode == 3 && !activity.showBannerForChildren)) {
            hideBanner();
        } else if (adViewShown || bannerShown) {
            activity.runOnUiThread(adViewShown ? new VideoAdTask(this, 0) : new BannerVisibilityTask(this, 1));
            activity.runOnUiThread(new BannerVisibilityTask(this, 2));
        }
    }

    public void hideBanner() {
        activity.runOnUiThread(new BannerVisibilityTask(this, 0));
    }

    /**
     * Re-checks the banner, then starts the full-screen ad when one is loaded, none is under way
     * and the interstitial period has passed since the last one.
     */
    public void showAdIfReady() {
        checkSceneAds();
        long now = System.currentTimeMillis();
        if (showCount == 0 && now - lastAdShownTime >= activity.interstitialPeriod
                && ((appOpenReady && appOpenAd != null) || appOpenEnabled)) {
            showCount++;
            new DelayedAdThread(this, now).start();
        }
    }

    /**
     * Called from DelayedAdThread: shows the Google ad, else the Unity "video" placement.
     */
    void showAppOpenAd() {
        if (appOpenReady && appOpenAd != null) {
            activity.runOnUiThread(new VideoAdTask(this, 1));
        } else if (appOpenEnabled) {
            appOpenEnabled = false;
            activity.runOnUiThread(new VideoAdTask(this, 2));
        }
    }

    /**
     * Leaves through the in-game loading scene to the scene named by nextSceneName: after the
     * full-screen ad when one is due, at once otherwise.
     */
    public void switchScene() {
        activity.sceneManager.switchScene("loadingInGameScene");
        activity.sceneManager.loadingInGameScene.animateProgress();
        showAdIfReady();
        if (showCount == 0) {
            resumeAfterAd();
        }
    }

    /**
     * True when a rewarded video can be shown.
     */
    public boolean isReady() {
        return rewardedAd != null || rewardedReady;
    }

    /**
     * Shows the rewarded video for kind (see rewardKind).
     */
    public void open(int kind) {
        rewardKind = kind;
        new DelayedUiThread(this).start();
    }

    void grantReward() {
        switch (rewardKind) {
            case 1:
                activity.sceneManager.gameScene.repairPlayer();
                break;
            case 2:
                activity.sceneManager.gameScene.grantDoubleReward();
                break;
            default:
                activity.sceneManager.mainMenuScene.resetVideoTimer();
                break;
        }
        reloadUnityVideo();
    }

    /**
     * A video closed early pays nothing; after the x2 offer the result panel shows without it.
     */
    void skipReward() {
        if (rewardKind == 2) {
            activity.sceneManager.gameScene.resumeHud();
        }
        reloadUnityVideo();
    }

    private void reloadUnityVideo() {
        // A shown Unity video is used up.
        if (rewardedReady) {
            rewardedReady = false;
            UnityAds.load("rewardedVideo", new AdLoadListener(this, 0));
        }
    }

    public void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show();
        } else {
            interstitialWaiting = true;
        }
    }

    public void reloadAds() {
        if (loadFailed) {
            loadFailed = false;
            loadRewardedAd();
        }
        if (adsInitialized && appOpenAd == null && !appOpenEnabled) {
            loadAppOpenAd();
        }
        if (interstitialAd != null && !interstitialAd.isLoaded() && !interstitialAd.isVisible()) {
            interstitialAd.load();
        }
    }

    public void enableAnalytics() {
        activity.firebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    public void pauseAdView() {
        if (adView != null) {
            adView.pause();
        }
    }

    public void resumeAdView() {
        if (adView != null) {
            adView.resume();
        }
    }

    public void destroyAds() {
        if (adView != null) {
            adView.destroy();
        }
        if (unityBanner != null) {
            unityBanner.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        activity.sceneManager.exitAd.destroy();
    }
}
