/*
 * Declares three advertising-ID calls that may fail remotely: read the identifier, read the
 * tracking-limit setting, and change that setting.
 */
package advertising.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdIdInterface extends IInterface 
{
    public abstract String getId() throws RemoteException;
    public abstract boolean isAdTrackingLimited() throws RemoteException;
    public abstract boolean updateAdTrackingLimited(boolean flag) throws RemoteException;
}
