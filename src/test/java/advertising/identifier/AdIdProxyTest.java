/*
 * Runs AdIdProxy against an in-process Binder that answers its transactions, so no Play services
 * are needed. Each proxy call becomes a Parcel transaction on that binder, and the fake's reply,
 * including a written exception, travels back through the proxy to the test.
 */
package advertising.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdIdProxyTest {
    /** Answers the advertising-ID transactions from an id and a tracking flag that it holds. */
    private static final class IdService extends Binder {
        /**
         * Written by transaction 2 and read by transaction 6, so it carries the flag from an
         * update to the next query.
         */
        boolean limited;
        boolean refuse;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws unless the proxy wrote this interface token first, so every test also checks
            // the token the proxy sends.
            data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            if (refuse) {
                // The reply holds only the exception, which the proxy rethrows as a
                // SecurityException with the same message.
                reply.writeException(new SecurityException("refused"));
                return true;
            }
            reply.writeNoException();
            if (code == 1) {
                reply.writeString("ad-id-1");
            } else if (code == 2) {
                limited = data.readInt() != 0;
                reply.writeInt(1);
            } else if (code == 6) {
                reply.writeInt(limited ? 1 : 0);
            } else {
                // Any other code is reported as not handled.
                return false;
            }
            return true;
        }
    }

    private final IdService service = new IdService();
    private final AdIdProxy proxy = new AdIdProxy(service);

    @Test
    public void readsTheId() throws Exception {
        assertEquals("ad-id-1", proxy.getId());
    }

    @Test
    public void sendsTheTrackingFlagItIsGiven() throws Exception {
        // Update answers true because the fake writes 1; the flag then round-trips false, true,
        // false.
        assertTrue(proxy.updateAdTrackingLimited(false));
        assertFalse(proxy.isAdTrackingLimited());
        proxy.updateAdTrackingLimited(true);
        assertTrue(proxy.isAdTrackingLimited());
        proxy.updateAdTrackingLimited(false);
        assertFalse(proxy.isAdTrackingLimited());
    }

    @Test
    public void rethrowsWhatTheServiceReports() throws Exception {
        service.refuse = true;
        try {
            proxy.getId();
            fail();
        } catch (SecurityException expected) {
            assertEquals("refused", expected.getMessage());
        }
    }
}
