// Stand-in for Firebase Analytics: one instance; while collection is enabled, logEvent keeps each
// event in memory (name and parameters) and logs it. Collection starts disabled, as the app only
// enables it once the user has consented.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final List<String> events = new ArrayList<>();
    private boolean collectionEnabled;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        String event = name + " " + params;
        events.add(event);
        Log.d("FirebaseAnalytics", event);
    }
}
