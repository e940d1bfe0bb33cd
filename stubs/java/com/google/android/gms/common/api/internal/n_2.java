// Stands in for the body of a Play-services remote call: runs against the connected client and
// finishes the task source it is given.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface n_2 {
    void a(Object client, Object source) throws RemoteException;
}
