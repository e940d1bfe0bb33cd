// Stands in for the Play-services client builder: makes the client of one API.
package i1;

import android.content.Context;
import android.os.Looper;

public abstract class a_2 {
    public abstract f_2 a(Context context, Looper looper, com.google.android.gms.common.internal.d_2 clientSettings, Object options,
            com.google.android.gms.common.api.internal.f_2 callbacks, com.google.android.gms.common.api.internal.m_2 failedListener);
}
