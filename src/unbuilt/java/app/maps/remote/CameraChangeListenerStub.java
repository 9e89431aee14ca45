/*
 * Receiving side of the camera change callback: a descriptor string goes to BaseStub, and
 * transaction code 1 unparcels a CameraPosition with its CREATOR and hands it to onCameraChange,
 * which subclasses implement.
 */
package app.maps.remote;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import app.maps.delegate.BaseStub;
import app.maps.delegate.ParcelHelper;

public abstract class CameraChangeListenerStub extends BaseStub implements CameraChangeListener {

    public CameraChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraChangeListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            case 1:
                CameraPosition position = (CameraPosition) ParcelHelper.readFromParcel(data, CameraPosition.CREATOR);
                // Parcel reading is finished before the callback runs, so onCameraChange receives
                // only the decoded position.
                ParcelHelper.finishReading(data);
                onCameraChange(position);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
