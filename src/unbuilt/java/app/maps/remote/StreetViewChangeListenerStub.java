/*
 * Receiving side of the panorama change callback: a descriptor string goes to BaseStub, and
 * transaction code 1 unparcels a PanoramaState with PanoramaState.CREATOR, finishes reading, then
 * calls onPanoramaChange, which subclasses implement.
 */
package app.maps.remote;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BaseStub;
import app.maps.delegate.ParcelHelper;

import app.model.PanoramaState;

public abstract class StreetViewChangeListenerStub extends BaseStub implements StreetViewChangeListener {

    public StreetViewChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaChangeListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            case 1:
                PanoramaState panoramaState = (PanoramaState) ParcelHelper.readFromParcel(data, PanoramaState.CREATOR);
                ParcelHelper.finishReading(data);
                onPanoramaChange(panoramaState);
                reply.writeNoException();
                return true;
            default:
                // Codes other than 1 return false and leave data unread.
                return false;
        }
    }
}
