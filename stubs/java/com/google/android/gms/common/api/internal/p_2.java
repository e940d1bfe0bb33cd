// Stands in for a Play-services remote call: its body and the features and method key it is sent with.
package com.google.android.gms.common.api.internal;

public class p_2 {
    public final n_2 body;
    public final h1.d_2[] features;
    public final boolean autoResolveMissingFeatures;
    public final int methodKey;

    p_2(n_2 body, h1.d_2[] features, boolean autoResolveMissingFeatures, int methodKey) {
        this.body = body;
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.methodKey = methodKey;
    }

    public static o_2 a() {
        return new o_2();
    }
}
