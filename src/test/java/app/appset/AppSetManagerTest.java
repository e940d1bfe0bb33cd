/*
 * Tests the app set ID code against the preferences file it uses: a stored id is answered without
 * Play services, the expired-id clearer removes an old id together with its timestamp, and
 * translateException maps some Status codes to new failures with fixed messages while handing
 * others back unchanged.
 */
package app.appset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSetManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("app_set_id_storage", 0);

    /**
     * commit writes at once, so the values are in place before the manager or the clearer reads
     * them.
     */
    private void store(String id, long lastUsed) {
        prefs.edit().putString("app_set_id", id).putLong("app_set_id_last_used_time", lastUsed).commit();
    }

    /**
     * Builds the input translateException takes from a Status that carries only the code.
     */
    private static A1.i_2 failed(int code) {
        return A1.l_2.c(new i1.i_2(new Status(code, null)));
    }

    @Test
    public void answersTheStoredIdWithoutPlayServices() {
        store("stored-id", System.currentTimeMillis());
        A1.i_2 task = new AppSetManager(context).a();
        assertTrue(task.m());
        e1.b_2 info = (e1.b_2) task.getResult();
        assertEquals("stored-id", info.getId());
        assertEquals(1, info.getScope());
    }

    @Test
    public void clearerRemovesOnlyAnExpiredId() {
        store("fresh-id", System.currentTimeMillis());
        new ExpiredIdClearer(AppSetIdStore.forContext(context)).run();
        assertTrue(prefs.contains("app_set_id"));

        // Four hundred days back is past the clearer's age limit while a time of now is not; both
        // the id and its time key go.
        store("old-id", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(400));
        new ExpiredIdClearer(AppSetIdStore.forContext(context)).run();
        assertFalse(prefs.contains("app_set_id"));
        assertFalse(prefs.contains("app_set_id_last_used_time"));
    }

    @Test
    public void translatesServiceFailures() {
        AppSetManager manager = new AppSetManager(context);
        // Code 43002 gives a result that passes the same check as the stored-id lookup above,
        // while 43000 and 15 become failures with fixed messages.
        assertTrue(AppSetManager.translateException(manager, failed(43002)).m());
        assertEquals("Failed to get app set ID due to an internal error. Please try again later.",
                AppSetManager.translateException(manager, failed(43000)).i().getMessage());
        assertEquals("The operation to get app set ID timed out. Please try again later.",
                AppSetManager.translateException(manager, failed(15)).i().getMessage());
        // Any other code, such as 8, comes back as the very same object.
        A1.i_2 other = failed(8);
        assertSame(other, AppSetManager.translateException(manager, other));
    }
}
