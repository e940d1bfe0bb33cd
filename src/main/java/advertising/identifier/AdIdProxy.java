/*
 * Client-side binder proxy that turns each interface call into one transaction. Each call builds a
 * request that starts with the interface token, sends it under a fixed transaction code through
 * transactForParcel, and reads one value from the reply. transactForParcel recycles the request on
 * every path, so a request must never be used after it is sent. The caller owns the reply it gets
 * back and must recycle it after reading.
 */
package advertising.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdIdProxy implements AdIdInterface, IInterface
{
    private final IBinder remote;
    
    AdIdProxy(IBinder binder)
    {
       this.remote = binder;
    }

    @Override
    public IBinder asBinder()
    {
        return this.remote;
    }

    @Override
    public final boolean isAdTrackingLimited() throws RemoteException
    {
       // Transaction code 6 sends only the token; the reply carries one int, and any nonzero value
       // means tracking is limited.
       Parcel reply = this.transactForParcel(6, this.createRequestParcel());
       int value = AdIdConstants.DEFAULT_FLAGS;
       boolean limited = reply.readInt() != 0;
       reply.recycle();
       return limited;
    }
    
    @Override
    public final boolean updateAdTrackingLimited(boolean flag) throws RemoteException
    {
        Parcel request = this.createRequestParcel();
        int value = AdIdConstants.DEFAULT_FLAGS;
        // The boolean goes over as an int, 1 for true and 0 for false, which is the same encoding
        // the reply uses.
        request.writeInt(flag ? 1 : 0);
        Parcel reply = this.transactForParcel(2, request);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    protected final Parcel transactForParcel(int transactCode, Parcel request) throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try 
        {
            this.remote.transact(transactCode, request, reply, 0);
            // This rethrows an exception that the remote side wrote into the reply, so a failure
            // surfaces before the caller reads any data.
            reply.readException();
        }
        catch(RuntimeException re) 
        {
            // The caller never receives the reply when a runtime exception occurs, so it is
            // recycled here.
            reply.recycle();
            throw re;
        }
        finally 
        {
            request.recycle();
        }
        return reply;
    }

    protected final Parcel createRequestParcel() 
    {
        Parcel parcel = Parcel.obtain();
        // The remote side checks this token before it reads any arguments, so it must be the first
        // thing written.
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return parcel;
    }

    @Override
    public final String getId() throws RemoteException
    {
        Parcel reply = this.transactForParcel(1, this.createRequestParcel());
        String id = reply.readString();
        reply.recycle();
        return id;
    }
}
