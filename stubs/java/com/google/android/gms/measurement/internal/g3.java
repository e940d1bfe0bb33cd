// Stands in for the Play-services measurement data that each measurement service call takes; used only as a parameter type.
package com.google.android.gms.measurement.internal;

public class g3 {
}
