/*
 * A client-side Binder proxy for an indoor building. Each method builds a request parcel, sends
 * one transaction with a fixed code (1 to 6, one per method), reads a single result from the
 * reply, and recycles the reply. The codes and argument order must match what the remote side
 * dispatches on.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class IndoorBuildingDelegateProxy extends BaseProxy implements IndoorBuildingDelegate {
    public IndoorBuildingDelegateProxy(IBinder binder) {
        // This descriptor string is the interface token, and it must match the token the remote
        // implementation checks.
        super(binder, "com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
    }

    @Override
    public final int getLevelCount() throws RemoteException {
        final Parcel dest = newRequestParcel();
        // transactForResult sends code 1 and returns the reply parcel. The int is read from it
        // before it is recycled.
        final Parcel reply = transactForResult(1, dest);
        final int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override
    public final int getActiveLevelIndex() throws RemoteException {
        final Parcel dest = newRequestParcel();
        final Parcel reply = transactForResult(2, dest);
        final int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override
    public final List getLevels() throws RemoteException {
        final Parcel dest = newRequestParcel();
        final Parcel reply = transactForResult(3, dest);
        // The reply carries a list of IBinder objects, returned as a raw List, which callers must
        // wrap themselves.
        final List value = reply.createBinderArrayList();
        reply.recycle();
        return value;
    }

    @Override
    public final boolean isUnderground() throws RemoteException {
        final Parcel dest = newRequestParcel();
        final Parcel reply = transactForResult(4, dest);
        // The boolean is decoded through ParcelHelper instead of a direct Parcel read.
        final boolean value = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return value;
    }

    @Override
    public final boolean isSameBuilding(IndoorBuildingDelegate delegate) throws RemoteException {
        final Parcel dest = newRequestParcel();
        // The other building is written as a strong binder into the request before code 5 is sent,
        // so the remote side compares the two itself.
        ParcelHelper.writeStrongInterface(dest, delegate);
        final Parcel reply = transactForResult(5, dest);
        final boolean value = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return value;
    }

    @Override
    public final int getDefaultLevelIndex() throws RemoteException {
        final Parcel dest = newRequestParcel();
        final Parcel reply = transactForResult(6, dest);
        final int value = reply.readInt();
        reply.recycle();
        return value;
    }
}
