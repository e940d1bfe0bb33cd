/*
 * Receives Unity Ads show, banner and initialization callbacks for an AdManager and writes the
 * results back into its fields. kind decides how a show completion is handled: 0 routes to
 * grantReward or skipReward, and any other value resumes play and resets showCount. Initialization
 * completion sets bannerAllowed and then serves whatever video, banner or rewarded requests were
 * flagged as pending before the SDK was ready.
 */
package com.privanex.tanksandrock;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

class AdEventListener implements IUnityAdsShowListener, BannerView.IListener, IUnityAdsInitializationListener {
    final AdManager owner;
    public final int kind;


    @Override
    public void onUnityAdsShowStart(String placementId) {

    }


    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError erro, String message) {

    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

        switch (kind) {


            case 0:
                // Only a fully completed view goes to grantReward; skipped or any other state
                // goes to skipReward.
                if (unityAdsShowCompletionState.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
                    owner.grantReward();
                } else {
                    owner.skipReward();
                }
                break;

            default:
                // Play resumes and lastAdShownTime is stamped only while the scene manager reports
                // loadingInGameScene and has an engine; showCount resets either way.
                if (owner.activity.sceneManager.currentSceneName.equals("loadingInGameScene") &&
                        owner.activity.sceneManager.getEngine() != null) {
                    owner.resumeAfterAd();
                    owner.lastAdShownTime = System.currentTimeMillis();
                }
                owner.showCount = 0;
                break;

        }
    }




    @Override
    public void onBannerLoaded(BannerView bannerAdView) {
        // The flag is set before checkSceneAds runs, so that call sees the banner as loaded.
        owner.bannerShown = true;
        owner.checkSceneAds();
    }


    @Override
    public void onBannerClick(BannerView bannerAdView) {

    }


    @Override
    public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo bannerErrorInfo) {

    }

    @Override
    public void onBannerLeftApplication(BannerView bannerAdView) {

    }

    @Override
    public void onInitializationComplete() {
        // bannerAllowed is set first; RewardedLoadCallback tests it to choose between loading the
        // video placement at once and only marking it pending.
        owner.bannerAllowed = true;

        if (owner.unityVideoPending) {
            // A kind-3 load listener sets appOpenEnabled when the video loads, while the kind-0
            // listener below sets rewardedReady.
            UnityAds.load("video", new AdLoadListener(owner, 3));
        }

        if (owner.bannerPending)
            owner.showUnityBanner();

        if (owner.unityRewardedPending) {
            UnityAds.load("rewardedVideo", new AdLoadListener(owner, 0));
        }
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
    }

    /**
     * Every branch stores the same manager; kind is kept only to steer onUnityAdsShowComplete.
     */
    public AdEventListener(AdManager adManager, int i) {
        kind = i;
        switch (kind) {
            case 0:
                owner = adManager;
                break;
            case 1:
                owner = adManager;
                break;
            case 2:
                owner = adManager;
                break;
            case 3:
                owner = adManager;
                break;

            default:
                owner = adManager;

        }
    }
}
