/*
 * Static helper that passes a message into the chain C().u().a on the given object.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.N1_2;

public final class WarningLog {
    public static void logWarning(N1_2 measurement, String message) {
        measurement.C().u().a(message);
    }
}
