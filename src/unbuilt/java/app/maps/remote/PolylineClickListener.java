/*
 * Binder-capable callback invoked with the PolylineDelegate of a polyline that was clicked.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import app.maps.delegate.PolylineDelegate;

public interface PolylineClickListener extends IInterface {
	void onPolylineClick(PolylineDelegate delegate) throws RemoteException;
}
