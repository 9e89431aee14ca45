/*
 * Server-side base for binder objects. The constructor registers this object under a descriptor,
 * so a queryLocalInterface call with that string in the same process returns the object itself.
 * Incoming calls pass through onTransact, which checks the interface token on ordinary codes. It
 * then hands each call that Binder does not consume to dispatchTransaction, the hook subclasses
 * override.
 */
package app.maps.delegate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseStub extends Binder implements IInterface {

    public BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
        if (code > 16777215) {
            // Codes above the last call transaction are offered to Binder first
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws a SecurityException when the request's token differs from
            // this stub's descriptor, so requests stamped for another interface are refused before
            // dispatch.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // A high code that Binder did not handle also lands here, without the token check.
        return dispatchTransaction(code, data, reply, flags);
    }

    public boolean dispatchTransaction(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
            throws RemoteException {
        throw null;
    }
}
