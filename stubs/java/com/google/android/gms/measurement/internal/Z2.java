// Stands in for the Play-services measurement type of a conditional user property; used only as a parameter type.
package com.google.android.gms.measurement.internal;

public class Z2 {
}
