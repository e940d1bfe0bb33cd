/*
 * Runnable that changes banner visibility on an AdManager, picked by kind: 0 hides every banner
 * view that exists, 1 shows the Unity banner, and any other value only re-lays out the content
 * view.
 */
package com.privanex.tanksandrock;

import android.view.View;

class BannerVisibilityTask implements Runnable {
    final AdManager owner;
    public final int kind;

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if (owner.adView != null)
                    owner.adView.setVisibility(View.INVISIBLE);
                if (owner.unityBanner != null)
                    owner.unityBanner.setVisibility(View.INVISIBLE);
                // Hiding uses INVISIBLE, which keeps the views' space, then asks the content view
                // to lay out again; that step is skipped when there is no content view.
                if (owner.activity.getContentView() != null) {
                    owner.activity.getContentView().requestLayout();
                }
                break;
            case 1:
                // Unlike kind 0 there is no null check, so unityBanner must already exist.
                owner.unityBanner.setVisibility(View.VISIBLE);
                break;
            default:
                owner.activity.getContentView().requestLayout();
                break;
        }
    }

    public BannerVisibilityTask(AdManager adManager, int i) {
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
