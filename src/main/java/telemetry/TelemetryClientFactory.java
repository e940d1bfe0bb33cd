/*
 * Creates a TelemetryClient for the telemetry API, casting the options object to the telemetry
 * settings type, so any other non-null options type throws ClassCastException.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.m_2;

import i1.f_2;

import j1.r_2;

final class TelemetryClientFactory extends i1.a_2 {
    @Override // i1.a_2
    public final f_2 a(Context context, Looper looper, com.google.android.gms.common.internal.d_2 clientSettings, Object options,
            com.google.android.gms.common.api.internal.f_2 callbacks, m_2 listener) {
        r_2 telemetrySettings = (r_2) options;
        return new TelemetryClient(context, looper, clientSettings, telemetrySettings, callbacks, listener);
    }
}
