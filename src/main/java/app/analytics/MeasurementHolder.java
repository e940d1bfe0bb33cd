/*
 * Wraps one N1_2 reference in a final field that only the constructor assigns; no null check is
 * made.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.N1_2;

public final class MeasurementHolder {
    public final N1_2 measurement;

    public MeasurementHolder(N1_2 measurement) {
        this.measurement = measurement;
    }
}
