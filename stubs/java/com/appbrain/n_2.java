// Stand-in for the full-screen interstitial of the AppBrain ad SDK (obfuscated com.appbrain.n_2),
// used by the game as its exit ad and banner substitute. load reports received on the main looper;
// show, once loaded, reports shown and, on the main looper, dismissed and finished, using the ad up.
package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adevents.AdEventCallback;
import adsupport.AdCallback;

public class n_2 {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private final AdCallback callback;
    private final AdEventCallback events;
    private boolean loaded;
    private boolean visible;

    public n_2(Context context, AdCallback callback, AdEventCallback events) {
        this.callback = callback;
        this.events = events;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isVisible() {
        return visible;
    }

    public void load() {
        main.post(() -> {
            loaded = true;
            callback.onAdReceived(this);
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        visible = true;
        events.onShown();
        main.post(() -> {
            visible = false;
            events.onDismissed();
            events.onAdFinished(true);
        });
    }

    public void destroy() {
        loaded = false;
        visible = false;
    }
}
