/*
 * Supplies the superclass hook that creates an AppSetClient for each connection; AppSetApiClient's
 * static API descriptor holds one instance of this factory. The options object is cast to i1.d_2
 * but is not passed on to the client.
 */
package app.appset;

import android.content.Context;
import android.os.Looper;

import i1.f_2;

final class AppSetClientFactory extends i1.a_2 {
    @Override // i1.a_2
    public final f_2 a(Context context, Looper looper, com.google.android.gms.common.internal.d_2 clientSettings, Object optionsObject,
            com.google.android.gms.common.api.internal.f_2 callbacks, com.google.android.gms.common.api.internal.m_2 failedListener) {
        i1.d_2 appSetOptions = (i1.d_2) optionsObject;
        return new AppSetClient(context, looper, clientSettings, callbacks, failedListener);
    }
}
