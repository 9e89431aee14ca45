/*
 * Client-side base for binder calls. A subclass gets a request parcel already stamped with the
 * interface descriptor from newRequestParcel, writes its arguments, then passes it to transactVoid
 * or transactForResult with a method code. Both helpers run the call synchronously and rethrow any
 * exception the remote side wrote into the reply. Both also recycle the request, so a request
 * parcel serves exactly one call.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BaseProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        // The token written here is what BaseStub.onTransact checks with enforceInterface, so
        // proxy and stub must be built with the same descriptor string.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final void transactVoid(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes the call synchronous, and the reply is read only to surface a remote
            // exception; both parcels are recycled even when transact or readException throws.
            binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * The caller owns the returned reply and must read its values and then recycle it. On a
     * RuntimeException, such as one readException rethrows from the remote side, the reply is
     * recycled here before the exception propagates.
     */
    public final Parcel transactForResult(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
