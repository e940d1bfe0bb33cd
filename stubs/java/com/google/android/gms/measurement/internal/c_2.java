// Stands in for the Play-services measurement type of a user attribute; used only as a parameter type.
package com.google.android.gms.measurement.internal;

public class c_2 {
}
