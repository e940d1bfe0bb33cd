/*
 * Checks ServiceBinder against a local RemoteService whose answer field picks the outcome: true
 * accepts, false refuses and null throws RemoteException. connect returns a BoundService only when
 * the service accepts, holding the service, a callback tied to the binder, and the component name.
 * It returns null on a refusal or an exception. sendTimestamp passes the time through and turns an
 * exception into false.
 */
package connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remote.RemoteService;

@RunWith(RobolectricTestRunner.class)
public class ServiceBinderTest {
    /** Accepts, refuses or throws, as it is told, and keeps the last time it was sent. */
    private static final class Remote implements RemoteService {
        /**
         * The field is boxed so that null can mean the remote side is gone.
         */
        Boolean answer;
        long time;

        @Override
        public boolean registerCallback(ServiceCallback callback) throws RemoteException {
            if (answer == null) {
                throw new RemoteException("gone");
            }
            return answer;
        }

        @Override
        public boolean sendTimestamp(long time) throws RemoteException {
            if (answer == null) {
                throw new RemoteException("gone");
            }
            this.time = time;
            return answer;
        }
    }

    private final Remote remote = new Remote();
    private final ComponentName name = new ComponentName("com.example", "Remote");
    /**
     * JUnit makes a new instance for each test method, so every test starts with a fresh Remote
     * whose answer is null.
     */
    private final ServiceBinder binder = new ServiceBinder(remote, name);

    @Test
    public void connectsOnlyWhenTheServiceAccepts() {
        remote.answer = true;
        BoundService session = binder.connect(new ServiceRequest());
        assertSame(remote, session.service);
        assertSame(binder, session.callback.binder);
        assertSame(name, session.componentName);
        remote.answer = false;
        assertNull(binder.connect(new ServiceRequest()));
        remote.answer = null;
        assertNull(binder.connect(new ServiceRequest()));
    }

    @Test
    public void passesTheTimeOn() {
        remote.answer = true;
        assertTrue(binder.sendTimestamp(1234L));
        assertEquals(1234L, remote.time);
        remote.answer = null;
        assertFalse(binder.sendTimestamp(99L));
    }
}
