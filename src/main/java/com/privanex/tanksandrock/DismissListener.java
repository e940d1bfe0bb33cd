package com.privanex.tanksandrock;

import android.content.DialogInterface;

/**
 * Ends the "alertDialogScene" state that the "off" dialog set: the start scene is shown again.
 */
class DismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    public DismissListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.sceneManager.switchScene("startScene");
    }
}
