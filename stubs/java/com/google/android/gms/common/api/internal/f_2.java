// Stands in for the Play-services connection callbacks that a client is built with.
package com.google.android.gms.common.api.internal;

public interface f_2 {
}
