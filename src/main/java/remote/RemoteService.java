package remote;

import android.os.RemoteException;

import connection.ServiceCallback;

/**
 * The remote service a ServiceBinder talks to. Each call returns whether the service accepted it.
 */
public interface RemoteService {
    boolean registerCallback(ServiceCallback callback) throws RemoteException;

    boolean sendTimestamp(long time) throws RemoteException;
}
