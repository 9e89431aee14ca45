/*
 * Receiving side of the map ready callback: for transaction code 1 it reads a strong binder from
 * the parcel, turns it into a GoogleMapDelegate and passes that to onMapReady, which subclasses
 * implement. The conversion yields null, the in-process object, or a MapDelegateProxy wrapping the
 * binder.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BaseStub;
import app.maps.delegate.ParcelHelper;

public abstract class MapReadyCallbackStub extends BaseStub implements MapReadyCallback {

    public MapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            case 1:
                IBinder strongBinder = data.readStrongBinder();
                GoogleMapDelegate googleMapDelegate;
                // A null binder is not rejected; onMapReady then receives a null delegate, and
                // implementations must allow for that.
                if (strongBinder == null) {
                    googleMapDelegate = null;
                }
                else {
                    // Uses the local object when the binder lives in this process, else a proxy.
                    IInterface queryLocalInterface =
                            strongBinder.queryLocalInterface(
                                    "com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    // instanceof is false for a null query result, so a binder with no local
                    // object, or with one of another type, falls through to the proxy.
                    if (queryLocalInterface instanceof GoogleMapDelegate) {
                        googleMapDelegate = (GoogleMapDelegate) queryLocalInterface;
                    }
                    else {
                        googleMapDelegate = new MapDelegateProxy(strongBinder);
                    }
                }

                // Reading finishes after the binder is taken and before onMapReady runs.
                ParcelHelper.finishReading(data);
                onMapReady(googleMapDelegate);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
