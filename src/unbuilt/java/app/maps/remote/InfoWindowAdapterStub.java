/*
 * Receiving side of the info-window adapter interface: dispatchTransaction decodes an incoming
 * Binder call, turns the marker binder into a MarkerDelegate and hands it to the subclass's
 * getInfoContents or getInfoWindow. The returned ObjectWrapper is written back to the caller as a
 * binder.
 */
package app.maps.remote;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BaseStub;
import app.maps.delegate.MarkerDelegate;
import app.maps.delegate.MarkerStub;
import app.maps.delegate.ParcelHelper;
import com.google.android.gms.dynamic.ObjectWrapper;

public abstract class InfoWindowAdapterStub extends BaseStub implements InfoWindowAdapter  {

	public InfoWindowAdapterStub() {
		super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
	}

	/**
	 * Code 1 maps to getInfoContents and code 2 to getInfoWindow, and these numbers must match
	 * what the calling side sends; any other code returns false and leaves the reply untouched.
	 */
	@Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel out, int flags) throws RemoteException {
        MarkerDelegate delegate;
        ObjectWrapper iface;

        switch (code) {

	        case 1:
	            delegate = MarkerStub.asInterface(data.readStrongBinder());
	            ParcelHelper.enforceNoData(data);
	            iface = getInfoContents(delegate);
	            // The no-exception header is written before the result, so the caller reads the
	            // status first and then the wrapper.
	            out.writeNoException();
	            ParcelHelper.writeStrongInterface(out, iface);
	            break;

	        case 2:
	            delegate = MarkerStub.asInterface(data.readStrongBinder());
	            ParcelHelper.enforceNoData(data);
	            iface = getInfoWindow(delegate);
	            out.writeNoException();
	            ParcelHelper.writeStrongInterface(out, iface);
	            break;

            default:
                return false;
        }

        return true;

    }
	
}
