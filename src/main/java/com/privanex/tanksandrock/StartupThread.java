/*
 * A one-shot thread for MainActivity startup. Mode 0 waits 200 ms and posts a UiPostTask; any
 * other mode waits for the ad manager and then switches to the start scene.
 */
package com.privanex.tanksandrock;

class StartupThread extends Thread {
    final MainActivity activity;
    public final int mode;

    public StartupThread(MainActivity mainActivity, int modeIn) {
        mode = modeIn;
        activity = mainActivity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                try {
                    Thread.sleep(200);
                    activity.runOnUiThread(new UiPostTask(this));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    int i = 0;
                    Thread.sleep(10);
                    // wait up to five seconds for the ad manager to get ready
                    while (i < 10) {
                        Thread.sleep(500);
                        if (activity.adManager.adsInitialized && activity.adManager.adLoaded) {
                            i = 10;
                        }
                        i++;
                    }
                    // Nothing switches once the engine is gone.
                    if (activity.getEngine() != null) {
                        activity.sceneManager.switchScene("startScene");
                        activity.adManager.showAdIfReady();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
        }
    }
}
