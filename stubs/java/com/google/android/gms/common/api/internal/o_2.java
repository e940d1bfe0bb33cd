// Stands in for the builder of a Play-services remote call.
package com.google.android.gms.common.api.internal;

public class o_2 {
    private n_2 body;

    o_2() {
    }

    public o_2 b(n_2 body) {
        this.body = body;
        return this;
    }

    // Feature list, auto-resolve flag and method key only matter to the real service.
    public o_2 c(boolean autoResolveMissingFeatures) {
        return this;
    }

    public o_2 d(h1.d_2... features) {
        return this;
    }

    public o_2 e(int methodKey) {
        return this;
    }

    public p_2 a() {
        return new p_2(body);
    }
}
