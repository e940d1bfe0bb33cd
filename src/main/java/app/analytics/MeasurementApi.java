/*
 * Interface for reading and changing measurement state: app identifiers and name, the current
 * screen name, plain and conditional user properties, event logging, default event parameters and
 * the user id.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void clearConditionalUserProperties(String name);

    String getAppInstanceIdValue();

    String getAppName();

    String getCurrentScreenName();

    String getGmpAppId();

    int getMaxUserProperties(String origin);

    /**
     * The Map and List results are raw types, so callers must cast their entries themselves.
     */
    Map getUserPropertiesMap(String origin, String name, boolean includeInternal);

    long generateEventId();

    List getConditionalUserPropertiesList(String origin, String name);

    void logEvent(String origin, String name, Bundle params);

    void logEventWithOrigin(String origin, String name, Bundle params);

    void setDefaultEventParametersBundle(Bundle bundle);

    void setUserId(String userId);
}
