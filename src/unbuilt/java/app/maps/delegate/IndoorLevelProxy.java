/*
 * Client-side IndoorLevelDelegate that turns each call into one binder transaction with a fixed
 * method code, relying on BaseProxy for the token, the call and recycling. Getters take the reply
 * from transactForResult, read one value and recycle it. activate sends an empty request through
 * transactVoid. isSameLevel writes the other level as a binder interface and reads back a boolean.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IndoorLevelProxy extends BaseProxy implements IndoorLevelDelegate {
    public IndoorLevelProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IIndoorLevelDelegate");
    }

    @Override
    public final String getName() throws RemoteException {
        final Parcel request = newRequestParcel();
        // The codes must match the remote side's numbering: 1 name, 2 short name, 3 activate, 4
        // comparison, 5 index; changing one routes the call to a different remote method.
        final Parcel reply = transactForResult(1, request);
        final String name = reply.readString();
        // The reply is recycled only after the value is read, since transactForResult leaves it to
        // the caller.
        reply.recycle();
        return name;
    }

    @Override
    public final String getShortName() throws RemoteException {
        final Parcel request = newRequestParcel();
        final Parcel reply = transactForResult(2, request);
        final String shortName = reply.readString();
        reply.recycle();
        return shortName;
    }

    @Override
    public final int getIndex() throws RemoteException {
        final Parcel request = newRequestParcel();
        final Parcel reply = transactForResult(5, request);
        final int index = reply.readInt();
        reply.recycle();
        return index;
    }

    @Override
    public final void activate() throws RemoteException {
        final Parcel request = newRequestParcel();
        transactVoid(3, request);
    }

    @Override
    public final boolean isSameLevel(IndoorLevelDelegate other) throws RemoteException {
        final Parcel request = newRequestParcel();
        // The other level goes out as a binder interface, so the comparison runs on the remote
        // side under code 4.
        ParcelHelper.writeInterface(request, other);
        final Parcel reply = transactForResult(4, request);
        final boolean isSame = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return isSame;
    }
}
