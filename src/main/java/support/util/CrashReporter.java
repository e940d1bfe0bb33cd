/*
 * Null-checks a context and throwable pair, turning a null into a logged error rather than an
 * exception.
 */
package support.util;

import android.content.Context;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import java.util.Objects;

public final class CrashReporter {

    // Only validates the arguments; nothing is reported and false is always returned.
    public static boolean reportCrash(@RecentlyNonNull Context context, @RecentlyNonNull Throwable throwable) {
        try {
            // requireNonNull throws NullPointerException on null. The catch below logs it with the
            // exception attached, and control still reaches the return.
            Objects.requireNonNull(context, "null reference");
            Objects.requireNonNull(throwable, "null reference");
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
        }
        return false;
    }
}
