package connection;

import android.content.ComponentName;

import remote.RemoteService;

/**
 * A session with a remote service that accepted the callback.
 */
public class BoundService {
    final RemoteService service;
    final ServiceCallback callback;
    final ComponentName componentName;

    BoundService(RemoteService service, ServiceCallback callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }
}
