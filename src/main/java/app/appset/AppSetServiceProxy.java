/*
 * Client-side proxy for the remote app set service. requestAppSetId writes the interface token, a
 * non-null marker, the request parcelable and the callback binder. It then makes a synchronous
 * transaction with code 1.
 */
package app.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import advertising.identifier.AdIdConstants;

public final class AppSetServiceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    AppSetServiceProxy(IBinder binder) {
        this.binder = binder;
        this.descriptor = "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void requestAppSetId(e1.c_2 request, AppSetIdCallback appSetIdCallback) {
        try {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(this.descriptor);
            int version = AdIdConstants.DEFAULT_FLAGS;
            // The 1 tells the receiver that a non-null request follows, the same flag-then-value
            // layout that AppSetIdCallbackStub reads.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeStrongBinder((IBinder) appSetIdCallback);
            Parcel reply = Parcel.obtain();
            try {
                this.binder.transact(1, data, reply, 0);
                // readException rethrows any exception the service wrote into the reply; the
                // finally block recycles both parcels either way.
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions such as RemoteException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
