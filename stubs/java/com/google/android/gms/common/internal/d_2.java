// Stands in for the Play-services client settings that a client is built with.
package com.google.android.gms.common.internal;

public class d_2 {
}
