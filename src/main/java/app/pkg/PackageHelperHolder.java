/*
 * Hands out one PackageHelper per process, created lazily on the first getHelper call, with every
 * access locked on the static holder instance.
 */
package app.pkg;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public class PackageHelperHolder {

    private static PackageHelperHolder instance = new PackageHelperHolder();

    private PackageHelper helper = null;

    public static @RecentlyNonNull
    PackageHelper getHelper(@RecentlyNonNull final Context context) {
        synchronized (instance) {
            // Only the first caller's context is used; contexts passed on later calls are ignored.
            if (instance.helper == null) {
                // Uses the application context when one is available
                final Context appContext = (context.getApplicationContext() != null) ?
                        context.getApplicationContext() : context;
                instance.helper = new PackageHelper(appContext);
            }

            return instance.helper;
        }
    }

}
