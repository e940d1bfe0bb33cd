// Stands in for the Play-services client telemetry data sent to the telemetry service.
package com.google.android.gms.common.internal;

import android.os.Parcel;

public class h_2 {
    public final int apiVersion;

    public h_2(int apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(apiVersion);
    }
}
