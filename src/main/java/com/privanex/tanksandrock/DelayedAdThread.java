/*
 * Background thread that waits 800 ms, shows the app-open ad and then stores the construction-time
 * timestamp as lastAdShownTime; an interrupt skips both.
 */
package com.privanex.tanksandrock;

class DelayedAdThread extends Thread {
    final AdManager owner;
    final long timestamp;

    DelayedAdThread(AdManager adManager, long currentTime) {
        owner = adManager;
        timestamp = currentTime;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(800);
            owner.showAppOpenAd();
            owner.lastAdShownTime = timestamp;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
