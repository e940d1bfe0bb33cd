// Stands in for the Play-services client base that an API's client extends.
package j1;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.b_2;

public abstract class g_2 extends b_2 implements i1.f_2 {
    protected g_2(Context context, Looper looper, int serviceId, com.google.android.gms.common.internal.d_2 clientSettings,
            com.google.android.gms.common.api.internal.f_2 callbacks, com.google.android.gms.common.api.internal.m_2 failedListener) {
        super(context);
    }
}
