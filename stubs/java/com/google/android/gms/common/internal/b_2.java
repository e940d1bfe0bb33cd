// Stands in for the Play-services base client: binds the service that the subclass names in the
// Play-services package and keeps the interface made from its binder.
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public abstract class b_2 {
    private final Context context;
    private volatile IInterface service;

    protected b_2(Context context) {
        this.context = context;
    }

    /** The lowest Play-services version this client works with. */
    public abstract int f();

    /** The features this client needs. */
    public h1.d_2[] r() {
        return new h1.d_2[0];
    }

    /** The action that binds the service. */
    protected abstract String y();

    /** The interface descriptor of the service. */
    protected abstract String x();

    /** A flag a client may set; nothing here reads it. */
    protected boolean A() {
        return false;
    }

    protected abstract IInterface o(IBinder binder);

    /** Extras sent with the bind request. */
    protected Bundle u() {
        return new Bundle();
    }

    /** The bound service's interface, or null before it is connected. */
    public IInterface w() {
        return service;
    }

    /** Binds the service; onConnected runs once it is there. False when it cannot be bound. */
    public boolean connect(Runnable onConnected) {
        Intent intent = new Intent(y()).setPackage(h1.f_2.PACKAGE).putExtras(u());
        return context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = o(binder);
                onConnected.run();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
