/*
 * Telemetry entry point: the static block builds, once, an API descriptor named
 * "ClientTelemetry.API" that uses TelemetryClientFactory. Each call to j wraps its argument in an
 * OptionsCallback, places it in a builder with fixed flags, and returns the result of passing the
 * built object to c.
 */
package telemetry;

import A1.i_2;

import android.content.Context;

import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.common.api.internal.p_2;

import i1.g_2;
import i1.h_2;
import i1.k_2;
import i1.l_2;

import j1.q_2;
import j1.r_2;

public final class TelemetryApi extends l_2 implements q_2 {
    public static final int DEFAULT_FEATURE = 0;
    private static final h_2 CLIENT_API;

    public TelemetryApi(Context context, r_2 settings) {
        super(context, CLIENT_API, settings, k_2.b);
    }

    public final i_2 j(com.google.android.gms.common.internal.h_2 data) {
        o_2 builder = p_2.a();
        builder.d(t1.d_2.a);
        builder.c(false);
        builder.b(new OptionsCallback(data));
        return c(builder.a());
    }

    static {
        g_2 apiRunner = new g_2();
        TelemetryClientFactory factory = new TelemetryClientFactory();
        CLIENT_API = new h_2("ClientTelemetry.API", factory, apiRunner);
    }
}
