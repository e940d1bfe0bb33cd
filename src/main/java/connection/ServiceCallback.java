package connection;

import android.os.Binder;

/**
 * The binder a ServiceBinder registers with its remote service, so the service can call back.
 */
public class ServiceCallback extends Binder {
    final ServiceBinder binder;

    ServiceCallback(ServiceBinder binder) {
        this.binder = binder;
    }
}
