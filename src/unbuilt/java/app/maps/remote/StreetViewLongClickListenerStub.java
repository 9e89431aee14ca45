/*
 * Receiving side of the panorama long-click callback: a descriptor string goes to BaseStub, and
 * transaction code 1 unparcels a com.google.android.gms.maps.model.a_2 value with that type's
 * CREATOR and passes it to onPanoramaLongClick, which subclasses implement.
 */
package app.maps.remote;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BaseStub;
import app.maps.delegate.ParcelHelper;

public abstract class StreetViewLongClickListenerStub extends BaseStub
        implements StreetViewLongClickListener {

    public StreetViewLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            case 1:
                com.google.android.gms.maps.model.a_2 clickedPoint =
                        (com.google.android.gms.maps.model.a_2) ParcelHelper.readFromParcel(data,
                                com.google.android.gms.maps.model.a_2.CREATOR);
                // Reading is finished before onPanoramaLongClick runs, and writeNoException
                // follows only if the callback returns normally.
                ParcelHelper.finishReading(data);
                onPanoramaLongClick(clickedPoint);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
