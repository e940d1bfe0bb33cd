package com.privanex.tanksandrock;

import android.content.DialogInterface;

/**
 * Positive button of the start-up dialogs. Mode 0 is the consent dialog (personalised ads and
 * analytics), 1 the "off" dialog (ads no longer personalised) and 2 the feedback prompt (rate the
 * game in the store).
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    public final int mode;

    public ConfirmClickListener(MainActivity mainActivity, int modeIn) {
        activity = mainActivity;
        mode = modeIn;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                activity.consentMode = 1;
                activity.savePreferences();
                activity.continueStartup();
                break;
            case 1:
                activity.consentMode = 2;
                activity.savePreferences();
                break;
            default:
                activity.startActivity(activity.marketIntent());
                activity.feedbackShown = true;
                activity.savePreferences();
                break;
        }
    }
}
