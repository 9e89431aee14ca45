/*
 * Three Binder callbacks for a marker drag, each given the dragged MarkerDelegate.
 * MarkerDragListenerStub maps codes 1, 2 and 3 to start, drag and end.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import app.maps.delegate.MarkerDelegate;

public interface MarkerDragListener extends IInterface {

  void onMarkerDragEnd(MarkerDelegate markerDelegate) throws RemoteException;

  void onMarkerDragStart(MarkerDelegate markerDelegate) throws RemoteException;

  void onMarkerDrag(MarkerDelegate markerDelegate) throws RemoteException;
}
