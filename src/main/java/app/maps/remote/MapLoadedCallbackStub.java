/*
 * Receiving side of the map loaded callback: a descriptor string goes to BaseStub, and
 * dispatchTransaction turns transaction code 1 into onMapLoaded, which subclasses implement.
 */
package app.maps.remote;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BaseStub;

public abstract class MapLoadedCallbackStub extends BaseStub implements MapLoadedCallback {

    public MapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

        switch (code) {

            case 1:
                onMapLoaded();
                // No reply payload follows; only the no-exception status is written.
                reply.writeNoException();
                return true;

            default:
                return false;
        }
    }
}
