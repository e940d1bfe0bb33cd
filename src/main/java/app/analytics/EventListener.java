/*
 * Callback interface that receives one event per call: its origin, name, parameter bundle and
 * timestamp.
 */
package app.analytics;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
