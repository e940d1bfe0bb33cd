/*
 * Posts one UiPostTask to the UI thread of the StartupCallback's host, which must be a
 * MainActivity. Mode 0 uses the one-argument constructor, every other mode the two-argument one
 * with null, and the 10 ms sleep follows the post.
 */
package com.privanex.tanksandrock;

class UiPostThread extends Thread {
    final StartupCallback owner;
    public final int mode;

    public UiPostThread(StartupCallback startupCallback, int modeIn) {
        mode = modeIn;
        owner = startupCallback;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                try {
                    ((MainActivity) owner.host).runOnUiThread(new UiPostTask(this));
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    ((MainActivity) owner.host).runOnUiThread(new UiPostTask(this, null));
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
        }
    }
}
