/*
 * Wraps a RemoteService handle together with its component name. connect registers a new
 * ServiceCallback and returns a BoundService only when the service accepts it; a refusal or a
 * RemoteException gives null. sendTimestamp passes the time through and reports false on
 * RemoteException.
 */
package connection;

import android.content.ComponentName;
import android.os.RemoteException;

import remote.RemoteService;

public class ServiceBinder {
    private final RemoteService service;
    private final ComponentName componentName;

    ServiceBinder(RemoteService remoteService, ComponentName componentName) {
        this.service = remoteService;
        this.componentName = componentName;
    }

    public BoundService connect(ServiceRequest request) {
        ServiceCallback callback = new ServiceCallback(this);
        try {
            if (this.service.registerCallback(callback)) {
                return new BoundService(this.service, callback, this.componentName);
            }
            return null;
        } catch (RemoteException e) {
            return null;
        }
    }

    public boolean sendTimestamp(long startTime) {
        try {
            return this.service.sendTimestamp(startTime);
        } catch (RemoteException e) {
            return false;
        }
    }
}
