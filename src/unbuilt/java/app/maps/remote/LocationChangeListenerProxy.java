/*
 * Caller-side half of the location callback: onLocationChanged writes the Location into a request
 * parcel and sends it over the wrapped binder under the listener descriptor.
 */
package app.maps.remote;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BaseProxy;
import app.maps.delegate.ParcelHelper;

public final class LocationChangeListenerProxy extends BaseProxy implements LocationChangeListener {

	public LocationChangeListenerProxy(IBinder binder) {
		super(binder, "com.google.android.gms.maps.internal.IOnLocationChangeListener");
	}

	@Override
	public final void onLocationChanged(Location location) throws RemoteException {
		Parcel data = newRequestParcel();
		ParcelHelper.writeParcelable(data, location);
		// Transaction code 2 must match the code the remote listener dispatches for this call.
		transactVoid(2, data);
	}
	
}
