/*
 * Runs one UI-thread job chosen by mode, which each constructor fixes through the type of its
 * marker argument. Mode 0 hands off the rewarded ad, 1 runs an ActivityAction, 2 shows a dialog,
 * and 3 sets up ads and analytics. Every path reaches its objects by casting through the
 * DelayedUiThread's owner, so a mismatched owner fails with ClassCastException.
 */
package com.privanex.tanksandrock;

import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.Objects;

class UiTask implements Runnable {
    final Object owner;
    public final int mode;

    public UiTask(DelayedUiThread delayedUiThread, androidx.core.view.F_2 marker) {
        owner = delayedUiThread;
        mode = 3;
    }

    public UiTask(DelayedUiThread delayedUiThread, androidx.core.view.E_2 marker) {
        owner = delayedUiThread;
        mode = 2;
    }

    public UiTask(DelayedUiThread delayedUiThread) {
        owner = delayedUiThread;
        mode = 0;
    }

    public UiTask(DelayedUiThread delayedUiThread, androidx.core.view.D_2 marker) {
        owner = delayedUiThread;
        mode = 1;
    }

    @Override
    public void run() {              switch (mode) {
        case (0): {
            // A stored rewarded object takes priority, and its c gets the activity and a
            // StartupCallback. Otherwise Unity's rewardedVideo placement is shown, but only when
            // rewardedReady; if not, nothing happens.
            if (((AdManager) (((DelayedUiThread) this.owner).owner)).rewardedAd != null)
                ((AdManager) (((DelayedUiThread) this.owner).owner)).rewardedAd.c(((AdManager) (((DelayedUiThread) this.owner).owner)).activity, new StartupCallback(this));
            else {
                AdManager manager = (AdManager) (((DelayedUiThread) this.owner).owner);
                if (manager.rewardedReady) {
                    UnityAds.show(manager.activity, "rewardedVideo", new UnityAdsShowOptions(), new AdEventListener(manager, 0));
                }
            }
            break;
        }
        case (1): {
            new ActivityAction(((ButtonPanel) ((ButtonHandler) ((DelayedUiThread) this.owner).owner).owner).screen.activity, 0).execute();
            break;
        }
        case (2): {
                    MainActivity c = ((DialogHandler) ((DelayedUiThread) this.owner).owner).owner.activity;
                    Objects.requireNonNull(c);
                    // The dialog and its text use the activity context, while the scroll container
                    // takes the application context.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                            c);
                    alertDialog.setTitle(R.string.off_title);
                    final ScrollView scrollView = new ScrollView(c.getApplicationContext());
                    final TextView textView = new TextView(c);
                    textView.setText(R.string.off_message);
                    scrollView.addView(textView);
                    alertDialog.setView(scrollView);
                    alertDialog.setPositiveButton(R.string.off_option, new ConfirmClickListener(c, 1));
                    alertDialog.setNegativeButton(R.string.bu_cancel, new CancelClickListener(c, 1));
                    alertDialog.setOnDismissListener(new DismissListener(c));
                    // The banner is hidden and the scene name becomes alertDialogScene before the
                    // dialog shows. Until something resets it, onBackPressed finds none of its
                    // known scenes and ignores the back key.
                    c.adManager.hideBanner();
                    Objects.requireNonNull(c.sceneManager);
                    c.sceneManager.currentSceneName = "alertDialogScene";
                    alertDialog.show();
                break;

        }
        // Banner, interstitial and rewarded are all initialized before any rewarded load, and that
        // load needs consentMode above 0, read through adManager.activity.
        default: {
                ((MainActivity) (((DelayedUiThread) this.owner).owner)).adManager.initBanner();
                ((MainActivity) (((DelayedUiThread) this.owner).owner)).adManager.initInterstitial();
                ((MainActivity) (((DelayedUiThread) this.owner).owner)).adManager.initRewarded();
                if (((MainActivity) (((DelayedUiThread) this.owner).owner)).adManager.activity.consentMode > 0) {
                    ((MainActivity) (((DelayedUiThread) this.owner).owner)).adManager.loadRewardedAd();
                }
                // Analytics start only for consent modes 1 and 2. Mode 0, or 3 and above, leaves
                // firebaseAnalytics null, so logEvent drops events.
                if (((MainActivity) (((DelayedUiThread) this.owner).owner)).consentMode > 0 && ((MainActivity) (((DelayedUiThread) this.owner).owner)).consentMode < 3) {
                    ((MainActivity) (((DelayedUiThread) this.owner).owner)).firebaseAnalytics = FirebaseAnalytics.getInstance(MainActivity.instance);
                }
                if (((MainActivity) (((DelayedUiThread) this.owner).owner)).consentMode > 0 && ((MainActivity) (((DelayedUiThread) this.owner).owner)).consentMode < 3) {
                    ((MainActivity) (((DelayedUiThread) this.owner).owner)).adManager.enableAnalytics();
                }
                break;
            }
        }
    }

}
