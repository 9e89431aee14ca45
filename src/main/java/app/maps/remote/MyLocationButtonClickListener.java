/*
 * Binder callback for the my-location button click whose boolean result the stub returns as 1 or
 * 0.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface MyLocationButtonClickListener extends IInterface {
  boolean onMyLocationButtonClick() throws RemoteException;
}
