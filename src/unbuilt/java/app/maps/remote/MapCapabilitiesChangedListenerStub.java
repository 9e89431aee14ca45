/*
 * Receiving side of the map-capabilities listener: call code 1 carries a binder that
 * MapCapabilitiesDelegateStub wraps as a Toggleable, which is passed to onMapCapabilitiesChanged
 * before an empty success reply is written.
 */
package app.maps.remote;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BaseStub;
import app.maps.delegate.MapCapabilitiesDelegateStub;
import app.maps.delegate.ParcelHelper;
import app.maps.delegate.Toggleable;

public abstract class MapCapabilitiesChangedListenerStub extends BaseStub implements MapCapabilitiesChangedListener {

	public MapCapabilitiesChangedListenerStub() {
		super("com.google.android.gms.maps.internal.IOnMapCapabilitiesChangedListener");
	}

	@Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        switch (code) {
	
	        case 1:
	            Toggleable delegate = MapCapabilitiesDelegateStub.asInterface(in.readStrongBinder());
	            ParcelHelper.enforceNoData(in);
	            onMapCapabilitiesChanged(delegate);
	            out.writeNoException();
	            return true;
        }
        // Any other code, such as 2, returns false with nothing written to out.
        return false;
    }
	
}
