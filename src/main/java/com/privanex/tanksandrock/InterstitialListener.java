/*
 * Callbacks on an AdManager: f() clears adViewShown, shows the Unity banner while launchCount is
 * below 3, and shows interstitialAd or flags it waiting; h() sets adViewShown and rechecks scene
 * ads.
 */
package com.privanex.tanksandrock;

class InterstitialListener extends N0.b_2 {
    final AdManager owner;

    InterstitialListener(AdManager adManager) {
        owner = adManager;
    }

    @Override
    public void f(N0.j_2 error) {
        owner.adViewShown = false;
        if (owner.activity.launchCount < 3) {
            owner.showUnityBanner();
        }
        if (owner.interstitialAd != null) {
            owner.interstitialAd.show();
        } else {
            owner.interstitialWaiting = true;
        }
    }

    @Override
    public void h() {
        owner.adViewShown = true;
        owner.checkSceneAds();
    }
}
