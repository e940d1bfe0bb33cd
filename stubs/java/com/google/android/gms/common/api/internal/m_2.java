// Stands in for the Play-services connection-failed listener that a client is built with.
package com.google.android.gms.common.api.internal;

public interface m_2 {
}
