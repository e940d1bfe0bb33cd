/*
 * Fetches the app set ID through a remote service connection. The static API descriptor is built
 * once from an AppSetClientFactory and a fresh key, and the constructor passes it to the
 * superclass. a() first checks availability against 212800000. Any nonzero answer returns an
 * already failed result carrying status 17. Otherwise a() builds a request whose
 * AppSetRequestAdapter performs the binder call and hands it to d.
 */
package app.appset;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.common.api.internal.p_2;

import h1.f_2;

public final class AppSetApiClient extends i1.l_2 implements e1.a_2 {
    private static final i1.h_2 API;
    private final Context context;
    private final f_2 availability;

    static {
        i1.g_2 clientKey = new i1.g_2();
        AppSetClientFactory factory = new AppSetClientFactory();
        API = new i1.h_2("AppSet.API", factory, clientKey);
    }

    AppSetApiClient(Context context, f_2 availability) {
        super(context, API, i1.e_2.a, i1.k_2.b);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final A1.i_2 a() {
        if (this.availability.d(this.context, 212800000) != 0) {
            return A1.l_2.c(new i1.i_2(new Status(17, null)));
        }
        o_2 builder = p_2.a();
        builder.d(e1.g_2.a);
        builder.b(new AppSetRequestAdapter(this));
        builder.c(false);
        builder.e(27601);
        return d(builder.a());
    }
}
