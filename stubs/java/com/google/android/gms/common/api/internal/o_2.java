// Stands in for the builder of a Play-services remote call.
package com.google.android.gms.common.api.internal;

public class o_2 {
    private n_2 body;
    private h1.d_2[] features;
    private boolean autoResolveMissingFeatures = true;
    private int methodKey;

    o_2() {
    }

    public o_2 b(n_2 body) {
        this.body = body;
        return this;
    }

    public o_2 c(boolean autoResolveMissingFeatures) {
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        return this;
    }

    public o_2 d(h1.d_2... features) {
        this.features = features;
        return this;
    }

    public o_2 e(int methodKey) {
        this.methodKey = methodKey;
        return this;
    }

    public p_2 a() {
        return new p_2(body, features, autoResolveMissingFeatures, methodKey);
    }
}
