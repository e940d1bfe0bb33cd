/*
 * Listener built by RewardedLoadCallback that acts on that callback's AdManager: a() drops the
 * current app-open ad and requests another, resuming play in the loading scene; d() resets
 * showCount; b() drops the ad.
 */
package com.privanex.tanksandrock;

class AdDismissListener extends N0.i_2 {
    final RewardedLoadCallback outer;

    AdDismissListener(RewardedLoadCallback rewardedCallback) {
        outer = rewardedCallback;
    }

    @Override
    public void a() {
        outer.owner.appOpenAd = null;
        outer.owner.loadAppOpenAd();
        if (outer.owner.activity.sceneManager.currentSceneName.equals("loadingInGameScene") &&
                outer.owner.activity.sceneManager.getEngine() != null) {
            outer.owner.resumeAfterAd();
            // Stamped only when play resumes.
            outer.owner.lastAdShownTime = System.currentTimeMillis();
        }
        outer.owner.showCount = 0;
    }

    @Override
    public void d() {
        outer.owner.showCount = 0;
    }

    @Override
    public void b(N0.a_2 error) {
        outer.owner.appOpenAd = null;
    }
}
