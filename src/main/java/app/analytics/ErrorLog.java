/*
 * Static helper that passes a message into the chain C().t().a on the given object.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.N1_2;

public final class ErrorLog {
    public static void logError(N1_2 measurement, String message) {
        measurement.C().t().a(message);
    }
}
