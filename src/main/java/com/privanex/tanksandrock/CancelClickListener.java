package com.privanex.tanksandrock;

import android.content.DialogInterface;

/**
 * Negative button of the start-up dialogs (modes as in ConfirmClickListener). Declining consent
 * gives mode 3: ads without analytics. The other dialogs just close and change nothing.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    public final int mode;

    public CancelClickListener(MainActivity mainActivity, int modeIn) {
        activity = mainActivity;
        mode = modeIn;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mode == 0) {
            activity.consentMode = 3;
            activity.savePreferences();
            activity.continueStartup();
        }
    }
}
