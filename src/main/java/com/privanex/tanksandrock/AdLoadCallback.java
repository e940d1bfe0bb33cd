/*
 * Receives the outcome of a rewarded-ad load for its AdManager: on error the stored ad is cleared,
 * and on success the ad is stored and given a RewardedAdCallback.
 */
package com.privanex.tanksandrock;

import com.unity3d.ads.UnityAds;

class AdLoadCallback extends c1.b_2 {
    final AdManager owner;

    AdLoadCallback(final AdManager AdManager) {
        super();
        owner = AdManager;
    }

    @Override
    public void a(N0.j_2 error) {
        owner.rewardedAd = null;
        // Without fallback or deferral, a failed load is retried at once. When deferred, it is
        // only flagged. With unityFallback, Unity's rewardedVideo placement is loaded instead.
        if (!owner.unityFallback && !owner.deferred) {
            owner.loadFailed = true;
            owner.retryLoad();
        } else {
            if (!owner.unityFallback && owner.deferred) {
                owner.loadFailed = true;
            } else {
                if (owner.unityFallback) {
                    AdManager manager = owner;
                    UnityAds.load("rewardedVideo", new AdLoadListener(manager, 0));
                }
            }
        }
    }

    @Override
    public void b(final Object rewardedAd) {
        owner.rewardedAd = (c1.a_2) rewardedAd;
        owner.rewardedAd.b(new RewardedAdCallback(this));
    }
}
