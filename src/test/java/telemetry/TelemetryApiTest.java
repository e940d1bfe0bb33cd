/*
 * Checks that TelemetryApi sends client telemetry to the Play-services telemetry service through a
 * bound binder, and that its task fails when Play services are missing. The first test installs a
 * fake Play-services package, registers a Binder to answer the bind, calls j, then drains the main
 * looper before checking the task and the value the binder read. The second test does none of this
 * set-up, so the task fails.
 */
package telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.internal.h_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import A1.i_2;
import j1.r_2;

@RunWith(RobolectricTestRunner.class)
public class TelemetryApiTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a fresh instance for each test, so each test gets its own api and the package
     * install does not carry over into the failure test.
     */
    private final TelemetryApi api = new TelemetryApi(context, new r_2(new Bundle()));

    @Test
    public void deliversTheOptionsToTheTelemetryService() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        playServices.versionCode = 203390000;
        shadowOf(context.getPackageManager()).installPackage(playServices);
        int[] received = {-1};
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws if the caller wrote another descriptor, so only a parcel
                // addressed to the telemetry service gets past this line.
                data.enforceInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
                // A leading 1 marks that the telemetry data is present; the int after it is the
                // apiVersion that h_2.writeToParcel wrote, 42 here.
                if (data.readInt() == 1) {
                    received[0] = data.readInt();
                }
                return true;
            }
        };
        // Robolectric hands this binder to any bindService call that resolves to this component.
        shadowOf(context).setComponentNameAndServiceForBindService(new ComponentName("com.google.android.gms", "Telemetry"), service);

        i_2 task = api.j(new h_2(42));
        // Robolectric delivers the service connection on the main looper, so without idling it the
        // task would still be pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.m());
        assertEquals(42, received[0]);
    }

    @Test
    public void failsWithStatus17WithoutPlayServices() {
        i_2 task = api.j(new h_2(42));
        // The error must be an i1.i_2 whose b() gives 17; the cast throws ClassCastException if
        // any other error type arrives.
        assertEquals(17, ((i1.i_2) task.i()).b());
    }
}
