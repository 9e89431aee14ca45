/*
 * Receiving side of the map long-click callback: a descriptor string goes to BaseStub, and
 * transaction code 1 unparcels a LatLng with LatLng.CREATOR before calling onMapLongClick, which
 * subclasses implement.
 */
package app.maps.remote;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import app.maps.delegate.BaseStub;
import app.maps.delegate.ParcelHelper;

public abstract class MapLongClickListenerStub extends BaseStub implements MapLongClickListener {

    public MapLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            case 1:
                LatLng latLng = (LatLng) ParcelHelper.readFromParcel(data, LatLng.CREATOR);
                // Parcel reading is finished before the callback, so onMapLongClick receives only
                // the decoded LatLng.
                ParcelHelper.finishReading(data);
                onMapLongClick(latLng);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
