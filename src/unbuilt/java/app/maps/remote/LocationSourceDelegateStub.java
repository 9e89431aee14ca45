/*
 * Receiving side of a location source: dispatchTransaction turns call code 1 into activate with a
 * listener rebuilt from the sent binder, and code 2 into deactivate. Both paths write a
 * no-exception reply after the call returns; any other code returns false and writes nothing.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BaseStub;
import app.maps.delegate.ParcelHelper;

public abstract class LocationSourceDelegateStub extends BaseStub implements ActivatableDelegate {

	public LocationSourceDelegateStub() {
		super("com.google.android.gms.maps.internal.ILocationSourceDelegate");
	}

	@Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel out, int flags) throws RemoteException {

		IBinder binder;
        switch (code) {

	        case 1:
	            binder = data.readStrongBinder();
	            LocationChangeListener listener;

	            // A null binder passes through as a null listener, so activate may receive null.
	            if (binder == null) {
	                listener = null;
	            } else {
	                // queryLocalInterface yields the listener object itself when it lives in this
	                // process, so no proxy is needed; otherwise the binder is wrapped in
	                // LocationChangeListenerProxy and calls cross Binder.
	                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
	                listener = localInterface instanceof LocationChangeListener ? (LocationChangeListener) localInterface : new LocationChangeListenerProxy(binder);
	            }
	            ParcelHelper.enforceNoData(data);
	            activate(listener);
	            break;

	        case 2:
	            // Code 2 carries no arguments, so nothing is read from data.
	            deactivate();
	            break;

            default:
                return false;

        }

        out.writeNoException();
        return true;
    }
	
}
