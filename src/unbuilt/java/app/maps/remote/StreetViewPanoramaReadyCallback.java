/*
 * Binder callback that hands a StreetViewPanoramaDelegate, possibly null, to the receiver.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface StreetViewPanoramaReadyCallback extends IInterface {

  void onStreetViewPanoramaReady(StreetViewPanoramaDelegate streetViewPanoramaDelegate)
      throws RemoteException;
}
