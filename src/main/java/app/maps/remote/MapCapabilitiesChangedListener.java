/*
 * Binder-capable callback invoked with a Toggleable delegate whenever map capabilities change.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import app.maps.delegate.Toggleable;

public interface MapCapabilitiesChangedListener extends IInterface {
	void onMapCapabilitiesChanged(Toggleable delegate) throws RemoteException;
}
