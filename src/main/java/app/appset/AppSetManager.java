/*
 * Fetches the app set ID from the remote service and falls back to a locally stored ID for certain
 * failures. a() chains translateException onto the remote result through AppSetRequestAdapter, so
 * every outcome of the service call passes through that mapping.
 */
package app.appset;

import android.content.Context;

import h1.f_2;

public final class AppSetManager implements e1.a_2 {
    private final e1.a_2 apiClient;
    private final e1.a_2 cachedClient;

    public AppSetManager(Context context) {
        f_2 availability = f_2.c();
        this.apiClient = new AppSetApiClient(context, availability);
        this.cachedClient = AppSetIdStore.forContext(context);
    }

    /**
     * Results where m() or k() is true pass through untouched. For an i1.i_2 error, codes 43001,
     * 43002, 43003 and 17 switch to the cached client's a(), while 43000 and 15 become plain
     * exceptions with readable messages. Any other code or exception type is returned as is.
     * AppSetApiClient also reports 17 when its availability check fails, so that case reaches the
     * cache too.
     */
    public static A1.i_2 translateException(AppSetManager appSetManager, A1.i_2 task) {
        if (!task.m() && !task.k()) {
            Exception e = task.i();
            if (e instanceof i1.i_2) {
                int statusCode = ((i1.i_2) e).b();
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        return A1.l_2.c(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    }
                    if (statusCode == 15) {
                        return A1.l_2.c(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    return appSetManager.cachedClient.a();
                }
            }
        }
        return task;
    }

    @Override // e1.a_2
    public final A1.i_2 a() {
        return this.apiClient.a().g(new AppSetRequestAdapter(this));
    }
}
