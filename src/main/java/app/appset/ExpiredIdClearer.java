/*
 * Deletes the stored app set ID and its last-used time from the app_set_id_storage preferences
 * once the store's expiry time has passed. An expiry of -1 disables clearing. Each key is removed
 * with its own synchronous commit, so a failure on one is logged with the package name and does
 * not stop the other.
 */
package app.appset;

import android.content.Context;
import android.util.Log;

final class ExpiredIdClearer implements Runnable {
    final AppSetIdStore store;

    ExpiredIdClearer(AppSetIdStore appSetIdStore) {
        this.store = appSetIdStore;
    }

    @Override
    public final void run() {
        long expiryTime = this.store.getExpiryTime();
        // For example, an expiry of 1000 clears the keys only when currentTimeMillis is 1001 or
        // later.
        if (expiryTime != -1 && System.currentTimeMillis() > expiryTime) {
            Context context = AppSetIdStore.getContext(this.store);
            if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                String packageName = String.valueOf(context.getPackageName());
                Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
            }
            if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                String packageName = String.valueOf(context.getPackageName());
                Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName) : new String("Failed to clear app set ID last used time for App "));
            }
        }
    }
}
