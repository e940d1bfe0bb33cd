package app.pkg;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RecentlyNonNull;

public class InstantAppCheck {
    private static Boolean cachedInstant = null;
    private static Context cachedContext = null;

    /**
     * Returns whether the given context belongs to an Instant App. The result is cached for the
     * application context it was computed for.
     */
    public static synchronized boolean isInstantApp(@RecentlyNonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        // Recomputes on first use and whenever a different application context arrives; otherwise
        // the cached answer is returned.
        if (cachedContext == null || cachedInstant == null || cachedContext != applicationContext) {
            // Cleared first so that, if the lookup throws, the next call retries instead of
            // reusing an old answer.
            cachedInstant = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                cachedInstant = applicationContext.getPackageManager().isInstantApp();
            } else {
                // Older devices: the Instant Apps runtime class is only present inside an Instant App
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedInstant = true;
                } catch (ClassNotFoundException e) {
                    cachedInstant = false;
                }
            }
            cachedContext = applicationContext;
        }
        return cachedInstant;
    }
}
