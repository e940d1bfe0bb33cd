/*
 * Binder proxy for the client telemetry service interface. writeOptions writes a presence flag
 * and, when there are options, their parcel contents into the parcel from z(), then passes it to
 * m0.
 */
package telemetry;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.h_2;

import advertising.identifier.AdIdConstants;

public final class TelemetryServiceProxy extends t1.a_2 {
    TelemetryServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    public final void writeOptions(h_2 options) {
        Parcel data = z();
        int ignored = AdIdConstants.DEFAULT_FLAGS;
        // A leading flag tells the service whether a payload follows.
        if (options == null) {
            // A null options object sends only the 0 flag, with no payload after it.
            data.writeInt(0);
        } else {
            data.writeInt(1);
            options.writeToParcel(data, 0);
        }
        m0(data);
    }
}
