/*
 * Service interface, extending IInterface, for starting and ending sessions, reading the app
 * instance id and user properties, logging and recording events, setting user attributes and
 * default parameters, and resetting data. Most calls take a g3 argument as their target. The
 * ByOrigin queries, recordEvent and getEventBytes take an appId string instead.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.Z2;
import com.google.android.gms.measurement.internal.c_2;
import com.google.android.gms.measurement.internal.g3;
import com.google.android.gms.measurement.internal.t_2;

import java.util.List;

public interface MeasurementService extends IInterface {
    void startSession(g3 bundle);

    void endSession(g3 bundle);

    String getAppInstanceId(g3 bundle);

    List getConditionalUserProperties(String origin, String name, g3 bundle);

    List getConditionalUserPropertiesByOrigin(String appId, String origin, String name);

    List getUserProperties(String origin, String name, boolean includeInternal, g3 bundle);

    List getUserPropertiesByOrigin(String appId, String origin, String name, boolean includeInternal);

    void logEvent(t_2 eventParcel, g3 bundle);

    void recordEvent(long timestamp, String name, String origin, String appId);

    void setConditionalUserProperty(Z2 property, g3 bundle);

    /**
     * The only method that takes a plain android Bundle, given together with a g3 target.
     */
    void setDefaultEventParameters(Bundle bundle, g3 targetBundle);

    void resetAppInstance(g3 bundle);

    /**
     * Takes an event parcel and an app id and returns bytes rather than writing anything.
     */
    byte[] getEventBytes(t_2 eventParcel, String appId);

    void setUserAttribute(c_2 attribute, g3 bundle);

    void resetAnalyticsData(g3 bundle);
}
