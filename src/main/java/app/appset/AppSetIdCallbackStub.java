/*
 * Receives the app set service's reply on a binder registered under the IAppSetIdCallback
 * descriptor. onTransact accepts only code 1. It reads an optional Status and an optional response
 * from the parcel, then settles the taskSource of the AppSetIdCallbackImpl that this object is
 * cast to.
 */
package app.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import advertising.identifier.AdIdConstants;

public abstract class AppSetIdCallbackStub extends Binder implements AppSetIdCallback, IInterface {
    public AppSetIdCallbackStub() {
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // codes above LAST_CALL_TRANSACTION are handled by the base Binder
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface rejects a parcel that does not begin with this interface's token,
            // so the reads below line up with the sender's layout.
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (code != 1) {
            return false;
        }
        Parcelable.Creator<Status> creator = Status.CREATOR;
        int version = AdIdConstants.DEFAULT_FLAGS;
        // Each parcelable is preceded by an int flag: 0 means the value was written as null and
        // nothing more follows for it.
        Status status = data.readInt() == 0 ? null : creator.createFromParcel(data);
        Parcelable.Creator responseCreator = e1.e_2.CREATOR;
        e1.e_2 response = (e1.e_2) (data.readInt() == 0 ? null : responseCreator.createFromParcel(data));
        // The cast only holds for AppSetIdCallbackImpl instances; any other subclass throws
        // ClassCastException here.
        AppSetIdCallbackImpl appSetIdCallbackImpl = (AppSetIdCallbackImpl) this;
        e1.b_2 info = response == null ? null : new e1.b_2(response.l(), response.h());
        A1.j_2 taskSource = appSetIdCallbackImpl.taskSource;
        // A successful status completes the source with the ID info, which is null when no
        // response was sent. Otherwise the source fails with an i1.i_2 wrapping the status, and
        // AppSetManager later inspects that status by its code.
        if (status.u()) {
            taskSource.c(info);
            return true;
        }
        taskSource.b(new i1.i_2(status));
        return true;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
