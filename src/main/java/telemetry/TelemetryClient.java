/*
 * Describes how to bind to the client telemetry service: the interface descriptor, the start
 * action, and how a raw binder becomes a TelemetryServiceProxy. TelemetryClientFactory creates it
 * with the settings passed as API options, and u() returns their c() bundle. OptionsCallback later
 * reaches the proxy through this client.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.f_2;
import com.google.android.gms.common.api.internal.m_2;

import j1.g_2;
import j1.r_2;

public final class TelemetryClient extends g_2 {
    private final r_2 settings;

    public TelemetryClient(Context context, Looper looper, com.google.android.gms.common.internal.d_2 clientSettings, r_2 telemetrySettings, f_2 callbacks, m_2 listener) {
        super(context, looper, 270, clientSettings, callbacks, listener);
        this.settings = telemetrySettings;
    }

    @Override
    public final h1.d_2[] r() {
        return t1.d_2.b;
    }

    @Override
    protected final Bundle u() {
        return this.settings.c();
    }

    @Override
    public final int f() {
        return 203390000;
    }

    // Uses the in-process implementation when available, otherwise a binder proxy.
    @Override
    protected final IInterface o(IBinder binder) {
        TelemetryServiceProxy proxy;
        // A null binder yields a null interface.
        if (binder == null) {
            proxy = null;
        } else {
            // queryLocalInterface returns an object only when the binder lives in this process
            // under a matching descriptor; otherwise the binder is wrapped in a new proxy.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (localInterface instanceof TelemetryServiceProxy) {
                proxy = (TelemetryServiceProxy) localInterface;
            } else {
                proxy = new TelemetryServiceProxy(binder);
            }
        }
        return proxy;
    }

    @Override
    protected final String x() {
        // The same descriptor string that o queries and that TelemetryServiceProxy passes to its
        // superclass.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    protected final String y() {
        return "com.google.android.gms.common.telemetry.service.START";
    }
}
