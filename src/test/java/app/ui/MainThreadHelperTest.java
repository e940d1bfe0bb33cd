/*
 * Checks that a runnable posted from a worker thread and one posted from the test's own thread
 * both wait in the paused main looper's queue, and that both run on the main looper once it is
 * idled.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadHelperTest {
    @Test
    public void runsLaterOnTheMainThread() throws Exception {
        List<Looper> ranOn = new ArrayList<>();
        Thread worker = new Thread(() -> MainThreadHelper.postToMainThread(() -> ranOn.add(Looper.myLooper())));
        worker.start();
        // Joining makes sure the worker has already posted before the check that nothing has run
        // yet.
        worker.join();
        MainThreadHelper.postToMainThread(() -> ranOn.add(Looper.myLooper()));
        assertTrue(ranOn.isEmpty());
        // Idling runs everything queued, so both runnables have run by the next check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ranOn.size());
        assertEquals(Looper.getMainLooper(), ranOn.get(0));
        assertEquals(Looper.getMainLooper(), ranOn.get(1));
    }
}
