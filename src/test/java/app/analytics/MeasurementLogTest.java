/*
 * Checks that each of the three logging helpers writes its message under the "Measurement" tag at
 * its own level, error, info and warning, as captured by Robolectric's log.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import com.google.android.gms.measurement.internal.N1_2;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementLogTest {
    @Test
    public void eachLineReachesTheLogAtItsLevel() {
        N1_2 measurement = new N1_2();
        // Clears earlier output so the size check counts only these three lines, in call order.
        ShadowLog.clear();
        ErrorLog.logError(measurement, "broken");
        InfoLog.logInfo(measurement, "started");
        WarningLog.logWarning(measurement, "slow");
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("Measurement");
        assertEquals(3, items.size());
        assertEquals(Log.ERROR, items.get(0).type);
        assertEquals("broken", items.get(0).msg);
        assertEquals(Log.INFO, items.get(1).type);
        assertEquals("started", items.get(1).msg);
        assertEquals(Log.WARN, items.get(2).type);
        assertEquals("slow", items.get(2).msg);
    }
}
