/*
 * Describes the binder connection for app set requests to the superclass, which does the binding.
 * The overrides supply the version number 212800000, the array from e1.g_2.b, the start action and
 * interface descriptor used to bind, and the conversion of a returned IBinder into an
 * AppSetServiceProxy.
 */
package app.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.f_2;

public final class AppSetClient extends j1.g_2 {
    @Override
    public final int f() {
        return 212800000;
    }

    @Override
    public final h1.d_2[] r() {
        return e1.g_2.b;
    }

    @Override
    protected final String y() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    protected final String x() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    protected final boolean A() {
        return true;
    }

    @Override
    protected final IInterface o(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        // A local object that is already an AppSetServiceProxy is reused directly. Any other
        // binder, including one whose local lookup yields null, is wrapped in a new proxy.
        return localInterface instanceof AppSetServiceProxy ? (AppSetServiceProxy) localInterface : new AppSetServiceProxy(binder);
    }

    protected AppSetClient(Context context, Looper looper, com.google.android.gms.common.internal.d_2 clientSettings, f_2 callbacks,
            com.google.android.gms.common.api.internal.m_2 failedListener) {
        super(context, looper, 300, clientSettings, callbacks, failedListener);
    }
}
