/*
 * Drives HeartBeatInfoImpl through a component lookup that can hand out only the application
 * context, and checks the code it returns per tag as calls repeat and as a day passes. The
 * recorded times sit in a preferences file, so moving every one of them back a day has the same
 * effect as waiting a day.
 */
package app.heartbeat;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatInfoImplTest {
    @Test
    public void codesOverTwoDays() {
        Context context = RuntimeEnvironment.getApplication();
        // The override of a returns the context for any requested type and b returns no instances,
        // so the context is all the code can obtain.
        HeartBeatInfo info = HeartBeatInfoImpl.create(new G1.f_2() {
            @Override
            public <T> T a(Class<T> type) {
                return type.cast(context);
            }

            @Override
            public <T> Set<T> b(Class<T> type) {
                return Collections.emptySet();
            }
        });
        // Per tag, a first call gives another code than a repeat on the same day: 4 then 1 here,
        // while the other tag's first call gives 2.
        assertEquals(4, info.getHeartBeatCode("fire-iid"));
        assertEquals(1, info.getHeartBeatCode("fire-iid"));
        assertEquals(2, info.getHeartBeatCode("fire-core"));

        // A day passes: every recorded time moves one day back.
        SharedPreferences prefs = context.getSharedPreferences("FirebaseAppHeartBeat", 0);
        SharedPreferences.Editor editor = prefs.edit();
        // Every stored value is cast to Long, so the file must hold only time entries.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            editor.putLong(entry.getKey(), (Long) entry.getValue() - TimeUnit.DAYS.toMillis(1));
        }
        editor.commit();
        // After the shift each tag is counted as new again: 4 for fire-iid, then 2 and 1 for
        // fire-core.
        assertEquals(4, info.getHeartBeatCode("fire-iid"));
        assertEquals(2, info.getHeartBeatCode("fire-core"));
        assertEquals(1, info.getHeartBeatCode("fire-core"));
    }
}
