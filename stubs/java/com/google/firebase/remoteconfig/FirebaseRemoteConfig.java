// Stand-in for Firebase Remote Config: no server; it serves the defaults the app sets, and a fetch
// completes on the main looper through the game's CompletionListener.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import async.CompletionListener;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> values = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setDefaults(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            values.put(e.getKey(), String.valueOf(e.getValue()));
        }
    }

    public void fetchAndActivate(CompletionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(() -> true));
    }

    public synchronized String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        String value = getString(key);
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, counts as true here, while Firebase Remote Config also reads
        // values such as "1", "yes" and "on" as true.
        return Boolean.parseBoolean(getString(key));
    }
}
