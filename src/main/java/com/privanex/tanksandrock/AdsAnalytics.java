package com.privanex.tanksandrock;

/**
 * Analytics of the ads scenes: the home clicks counted since they were last cleared, logged when an
 * ad is dismissed.
 */
public class AdsAnalytics {
    final MainActivity activity;
    public int homeClicks = 0;

    AdsAnalytics(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void flush() {
        activity.logEvent("home_clicks", Integer.toString(homeClicks));
    }
}
