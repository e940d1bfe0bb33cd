// Stands in for a Play-services remote call: its body.
package com.google.android.gms.common.api.internal;

public class p_2 {
    public final n_2 body;

    p_2(n_2 body) {
        this.body = body;
    }

    public static o_2 a() {
        return new o_2();
    }
}
