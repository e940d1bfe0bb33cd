/*
 * Runnable that displays an ad for an AdManager by kind: 0 makes adView visible, 1 presents the
 * stored app-open ad on the activity and clears appOpenReady, and any other value shows the Unity
 * video placement.
 */
package com.privanex.tanksandrock;

import android.view.View;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

class VideoAdTask implements Runnable {
    final AdManager owner;
    public final int kind;

    @Override
    public void run() {
        switch (kind) {
            case 0:
                owner.adView.setVisibility(View.VISIBLE);
                break;
            case 1:
                // appOpenAd must be non-null here; RewardedLoadCallback sets it and
                // AdDismissListener clears it.
                owner.appOpenAd.d(owner.activity);
                owner.appOpenReady = false;
                break;
            default:
                // The listener has kind 3, so its completion resumes play rather than granting a
                // reward.
                UnityAds.show(owner.activity, "video", new UnityAdsShowOptions(), new AdEventListener(owner, 3));
                break;
        }
    }

    public VideoAdTask(AdManager adManager, int i) {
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
            default:
                owner = adManager;

        }
    }
}
