/*
 * a() clears the stored app-open ad and falls back to the Unity video placement; b() stores the
 * received ad, sets appOpenReady and adsPaused, and hands it an AdDismissListener wrapping this
 * callback.
 */
package com.privanex.tanksandrock;

import com.unity3d.ads.UnityAds;

class RewardedLoadCallback extends V0.b_2 {
    final AdManager owner;

    @Override
    public void a(N0.j_2 error) {
        owner.appOpenAd = null;

        // Fall back to the Unity video placement, initializing Unity Ads first if needed
        if (!owner.bannerAllowed && !owner.unityInitialized) {
            owner.unityVideoPending = true;
            owner.initUnityAds();
        } else if (!owner.bannerAllowed && owner.unityInitialized) {
            owner.unityVideoPending = true;
        } else if (owner.bannerAllowed) {
            UnityAds.load("video", new AdLoadListener(owner, 3));
        }

        if (owner.activity.sceneManager.homeAdsScene != null && !owner.activity.sceneManager.homeAdsScene.isAdReady() &&
                !owner.activity.sceneManager.homeAdsScene.isAdShowing()) {
            owner.activity.sceneManager.homeAdsScene.hideAd();
        }
    }


    @Override
    public void b(Object adRef) {
        // adRef must be a V0.a_2, or the cast throws ClassCastException.
        V0.a_2 appOpenAd = (V0.a_2) adRef;
        owner.appOpenReady = true;
        owner.adsPaused = true;
        owner.appOpenAd = appOpenAd;
        appOpenAd.b(new AdDismissListener(this));
    }

    RewardedLoadCallback(AdManager adManager) {
        owner = adManager;
    }
}
