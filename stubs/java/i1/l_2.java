// Stands in for a Play-services API as an app uses it: each call builds the API's client, binds its
// service in the Play-services package and runs the call body on it. Where Play services is missing
// or too old, as on this host, the call fails with status 17 (API not connected).
package i1;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.p_2;

public abstract class l_2 {
    private final Context context;
    private final h_2 api;
    private final Object options;

    protected l_2(Context context, h_2 api, Object options, k_2 settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    /** Runs a call that reads from the service. */
    protected A1.i_2 c(p_2 call) {
        return run(call);
    }

    /** Runs a call that writes to the service. */
    protected A1.i_2 d(p_2 call) {
        return run(call);
    }

    private A1.i_2 run(p_2 call) {
        A1.j_2 source = new A1.j_2();
        f_2 client = api.clientBuilder.a(context, Looper.getMainLooper(), new com.google.android.gms.common.internal.d_2(), options, null, null);
        Runnable body = () -> {
            try {
                call.body.a(client, source);
            } catch (RemoteException e) {
                source.b(e);
            }
        };
        if (h1.f_2.c().d(context, client.f()) != 0 || !client.connect(body)) {
            source.b(new i_2(new Status(17, null)));
        }
        return source.getTask();
    }
}
