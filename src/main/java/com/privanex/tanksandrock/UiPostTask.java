package com.privanex.tanksandrock;

import android.app.AlertDialog;

/**
 * Runs on the UI thread. The constructor fixes the mode and the owner's type: 0 asks the first
 * run's consent, 1 asks for feedback, 2 creates the ad manager. The marker argument only selects a
 * constructor and is never stored.
 */
class UiPostTask implements Runnable {
    final Object owner;
    public final int mode;

    public UiPostTask(UiPostThread uiPostThread) {
        owner = uiPostThread;
        mode = 0;
    }

    public UiPostTask(UiPostThread uiPostThread, androidx.core.view.D_2 marker) {
        owner = uiPostThread;
        mode = 1;
    }

    public UiPostTask(StartupThread startupThread) {
        owner = startupThread;
        mode = 2;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // The answer is saved and start-up goes on from the listeners; the dialog cannot
                // be dismissed without one.
                MainActivity activity = (MainActivity) ((UiPostThread) owner).owner.host;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                alertDialog.setTitle(R.string.consent_title);
                alertDialog.setMessage(R.string.consent_message);
                alertDialog.setPositiveButton(R.string.consent_accept, new ConfirmClickListener(activity, 0));
                alertDialog.setNegativeButton(R.string.consent_decline, new CancelClickListener(activity, 0));
                alertDialog.setCancelable(false);
                alertDialog.show();
                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) ((UiPostThread) owner).owner.host;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                alertDialog.setTitle(R.string.feedback_title);
                alertDialog.setMessage(R.string.feedback_message);
                alertDialog.setPositiveButton(R.string.feedback_rate, new ConfirmClickListener(activity, 2));
                alertDialog.setNegativeButton(R.string.feedback_later, new CancelClickListener(activity, 2));
                alertDialog.show();
                break;
            }
            default: {
                // The banner is 50 dp high. A returning player's consent is already known, so
                // start-up goes on at once; on the first run the consent dialog continues it.
                MainActivity activity = ((StartupThread) owner).activity;
                int bannerHeight = (int) (50 * activity.getResources().getDisplayMetrics().density);
                activity.adManager = new SceneSwitchTimer(this, activity, bannerHeight, System.currentTimeMillis());
                if (activity.consentMode != 0) {
                    activity.continueStartup();
                }
                break;
            }
        }
    }
}
