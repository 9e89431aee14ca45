/*
 * Binder-capable callback that receives each new Location; calls may fail with RemoteException.
 */
package app.maps.remote;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface LocationChangeListener extends IInterface {
	void onLocationChanged(Location location) throws RemoteException;
}
