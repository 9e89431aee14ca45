/*
 * Receiving side of the polyline click listener: call code 1 carries the polyline as a binder,
 * which PolylineDelegateStub wraps into a PolylineDelegate before onPolylineClick runs and an
 * empty success reply is written.
 */
package app.maps.remote;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BaseStub;
import app.maps.delegate.ParcelHelper;
import app.maps.delegate.PolylineDelegate;
import app.maps.delegate.PolylineDelegateStub;

public abstract class PolylineClickListenerStub extends BaseStub implements PolylineClickListener {

	public PolylineClickListenerStub() {
		super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
	}

	@Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        switch (code) {
	
	        case 1:
	            // The polyline arrives as a binder reference rather than as flattened data.
	            PolylineDelegate delegate = PolylineDelegateStub.asInterface(in.readStrongBinder());
	            ParcelHelper.enforceNoData(in);
	            onPolylineClick(delegate);
	            out.writeNoException();
	            return true;

            default:
                return false;
        }

    }
	
}
