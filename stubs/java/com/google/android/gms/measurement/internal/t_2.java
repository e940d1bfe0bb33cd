// Stands in for the Play-services measurement type of an event parcel; used only as a parameter type.
package com.google.android.gms.measurement.internal;

public class t_2 {
}
