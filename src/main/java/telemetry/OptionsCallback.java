/*
 * Given a TelemetryClient and a completion object, writes the stored options through the proxy
 * returned by the client's w(), then calls c(null) on the completion object; casting either
 * argument to another type throws.
 */
package telemetry;

import A1.j_2;

import com.google.android.gms.common.api.internal.n_2;
import com.google.android.gms.common.internal.h_2;

final class OptionsCallback implements n_2 {
    private final h_2 options;

    @Override // com.google.android.gms.common.api.internal.n_2
    public final void a(Object client, Object completion) {
        TelemetryClient telemetryClient = (TelemetryClient) client;
        j_2 completionSource = (j_2) completion;
        int i = TelemetryApi.DEFAULT_FEATURE;
        ((TelemetryServiceProxy) telemetryClient.w()).writeOptions(this.options);
        completionSource.c(null);
    }

    OptionsCallback(h_2 data) {
        this.options = data;
    }
}
