/*
 * Receiving side of the Street View camera listener: call code 1 carries the camera as flattened
 * parcel data, rebuilt through StreetViewPanoramaCamera.CREATOR and passed to
 * onStreetViewCameraChanged, followed by an empty success reply.
 */
package app.maps.remote;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BaseStub;
import app.maps.delegate.ParcelHelper;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public abstract class StreetViewCameraChangeListenerStub extends BaseStub implements StreetViewCameraChangeListener {

	public StreetViewCameraChangeListenerStub() {
		super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
	}

	@Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        if (code == 1) {
            // Unlike the binder-based listeners, the camera is read as a Parcelable value using
            // its CREATOR.
            StreetViewPanoramaCamera camera = (StreetViewPanoramaCamera) ParcelHelper.readParcelable(in, StreetViewPanoramaCamera.CREATOR);
            ParcelHelper.enforceNoData(in);
            onStreetViewCameraChanged(camera);
            out.writeNoException();
            return true;
        }
        return false;
    }
	
}
