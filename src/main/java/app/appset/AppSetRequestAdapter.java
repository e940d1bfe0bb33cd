/*
 * Serves two roles, chosen by the constructor. Built with an AppSetApiClient, a() issues the
 * binder request; built with an AppSetManager, b() passes a finished result to translateException.
 * target holds whichever object was given and each method casts it back, so calling the other
 * role's method throws ClassCastException.
 */
package app.appset;

public final class AppSetRequestAdapter implements com.google.android.gms.common.api.internal.n_2, A1.a_2 {
    public final Object target;

    public AppSetRequestAdapter(AppSetApiClient apiClient) {
        this.target = apiClient;
    }

    @Override // com.google.android.gms.common.api.internal.n_2
    public void a(Object client, Object source) {
        AppSetApiClient apiClient = (AppSetApiClient) this.target;
        com.google.android.gms.common.internal.b_2 appSetClient = (AppSetClient) client;
        A1.j_2 taskSource = (A1.j_2) source;
        ((AppSetServiceProxy) appSetClient.w()).requestAppSetId(new e1.c_2(null, null), new AppSetIdCallbackImpl(taskSource));
    }

    public AppSetRequestAdapter(AppSetManager manager)
    {
        this.target = manager;
    }

    @Override
    public Object b(A1.i_2 task) {
        return AppSetManager.translateException((AppSetManager) this.target, task);
    }
}
