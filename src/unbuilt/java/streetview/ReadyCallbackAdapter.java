/*
 * Receives the remote map-ready notification, wraps the raw GoogleMapDelegate in an EndRoundData,
 * and passes that to the stored Round callback.
 */
package streetview;

import android.os.RemoteException;

import app.maps.remote.GoogleMapDelegate;
import app.maps.remote.MapReadyCallbackStub;

public final class ReadyCallbackAdapter extends MapReadyCallbackStub {

  public final Round readyCallback;

  public ReadyCallbackAdapter(StreetViewFragmentDelegate fragmentDelegate, Round readyCallback) {
    this.readyCallback = readyCallback;
  }

  @Override
  public final void onReady(GoogleMapDelegate delegate) throws RemoteException {
    // A new wrapper is built on every onReady call.
    EndRoundData map = new EndRoundData(delegate);
    readyCallback.onMapReady(map);
  }
}
