package advertising.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the binder interface; each call sends one transaction code and reads back a
 * single reply value.
 */
public final class AdIdProxy implements AdIdInterface, IInterface
{
    private final IBinder remote;
    
    AdIdProxy(IBinder iBinder)
    {
       this.remote = iBinder;
    }

    @Override
    public IBinder asBinder()
    {
        return this.remote;
    }

    @Override
    public final boolean isAdTrackingLimited() throws RemoteException
    {
       // Transaction code 6; any nonzero reply int means tracking is limited.
       Parcel parcel = this.transactForParcel(6, this.createRequestParcel());
       int value = AdIdConstants.DEFAULT_FLAGS;
       boolean mBoolean = parcel.readInt() != 0;
       parcel.recycle();
       return mBoolean;
    }
    
    @Override
    public final boolean updateAdTrackingLimited(boolean flag) throws RemoteException
    {
        Parcel parcel = this.createRequestParcel();
        int value = AdIdConstants.DEFAULT_FLAGS;
        parcel.writeInt(flag ? 1 : 0);
        // Transaction code 2; a nonzero reply int is returned as true.
        Parcel parcel2 = this.transactForParcel(2, parcel);
        boolean mBoolean = parcel2.readInt() != 0;
        parcel2.recycle();
        return mBoolean;
    }

    /**
     * Always recycles the request parcel. On success the caller owns the returned reply and must
     * recycle it.
     */
    protected final Parcel transactForParcel(int transactCode, Parcel parcel) throws RemoteException
    {
        Parcel parcel2 = Parcel.obtain();
        try 
        {
            this.remote.transact(transactCode, parcel, parcel2, 0);
            // Rethrows any exception the remote side wrote into the reply.
            parcel2.readException();
        }
        catch(RuntimeException re) 
        {
            parcel2.recycle();
            throw re;
        }
        finally 
        {
            parcel.recycle();
        }
        return parcel2;
    }

    protected final Parcel createRequestParcel() 
    {
        Parcel parcel = Parcel.obtain();
        // The interface token must match the service descriptor, or the remote side rejects the
        // call.
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return parcel;
    }

    @Override
    public final String getId() throws RemoteException
    {
        // Transaction code 1 returns the identifier as a string.
        Parcel parcel = this.transactForParcel(1, this.createRequestParcel());
        String readString = parcel.readString();
        parcel.recycle();
        return readString;
    }
}
