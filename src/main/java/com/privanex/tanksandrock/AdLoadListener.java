/*
 * Bridges load, ad-network and asset-opening callbacks to an AdManager or a MainActivity. Unity
 * load results flip readiness flags on the manager, error and warning messages are forwarded to
 * the activity's onAdMessage, and a finished ad resets showCount and may resume play. The kind-4
 * form only supplies the logo image stream from the app assets.
 */
package com.privanex.tanksandrock;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * One class serves several callback roles. For kinds 0 to 3 and any other int, target is an
 * AdManager; kind 4 holds a MainActivity. Calling a manager callback on a kind-4 instance, or
 * open() on any other kind, throws ClassCastException.
 */
class AdLoadListener implements IUnityAdsLoadListener, adsupport.AdCallback, adevents.AdEventCallback, IInputStreamOpener {
    final Object target;
    public final int kind;

    @Override
    public void onAdError(String message, String message1) {
        ((AdManager) target).activity.onAdMessage(message, message1);
    }

    @Override
    public void onAdWarning(String message, String message1) {
        ((AdManager) target).activity.onAdMessage(message, message1);
    }

    @Override
    public void onAdFinished(boolean b) {
        ((AdManager) target).showCount = 0;

        // Same resume rule as the other finish handlers: play is resumed and lastAdShownTime
        // stamped only in loadingInGameScene with a live engine, while showCount was already reset
        // above regardless.
        if (((AdManager) target).activity.sceneManager.currentSceneName.equals("loadingInGameScene") &&
                ((AdManager) target).activity.sceneManager.getEngine() != null) {
            ((AdManager) target).resumeAfterAd();
            ((AdManager) target).lastAdShownTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onAdRefresh() {
        ((AdManager) target).checkSceneAds();
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {

        // Kind 0 comes from the rewardedVideo load and sets rewardedReady; every other kind, such
        // as 3 from the video load, sets appOpenEnabled.
        switch (kind) {
            case 0:
                ((AdManager) target).rewardedReady = true;
                break;
            default:
                ((AdManager) target).appOpenEnabled = true;
                break;
        }
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }

    @Override
    public InputStream open() throws IOException {
        // Valid only for the kind-4 instance built from MainActivity; the stream is opened from
        // the app assets, so a missing gfx/logo.png surfaces as IOException.
        return ((MainActivity) target).getAssets().open("gfx/logo.png");
    }

    @Override
    public void onAdReceived(com.appbrain.n_2 ad) {
    }

    @Override
    public void onAdClicked() {

    }

    public AdLoadListener(AdManager adManager, int i) {
        kind = i;
        switch (kind) {
            case 0:
                target = adManager;
                break;
            case 1:
                target = adManager;
                break;
            case 2:
                target = adManager;
                break;
            case 3:
                target = adManager;
                break;
            default:
                target = adManager;

        }
    }

    public AdLoadListener(MainActivity mainActivity) {
        target = mainActivity;
        kind = 4;

    }


}
