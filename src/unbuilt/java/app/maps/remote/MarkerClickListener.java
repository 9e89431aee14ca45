/*
 * Binder callback for a marker click whose boolean result MarkerClickListenerStub sends back to
 * the caller as 1 or 0.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import app.maps.delegate.MarkerDelegate;

public interface MarkerClickListener extends IInterface {
  boolean onMarkerClick(MarkerDelegate markerDelegate) throws RemoteException;
}
