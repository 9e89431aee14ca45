/*
 * Remote interface for switching map UI features on and off and querying them: compass,
 * my-location button and layer, zoom controls, map toolbar, indoor level picker, and the scroll,
 * zoom, tilt and rotate gestures. Each feature except the all-gestures switch has a boolean setter
 * paired with an is-getter. Every method declares RemoteException because an implementation can
 * sit across a Binder boundary.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
  void setCompassEnabled(boolean enabled) throws RemoteException;

  boolean isCompassEnabled() throws RemoteException;

  void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

  boolean isMyLocationButtonEnabled() throws RemoteException;

  boolean isZoomControlsEnabled() throws RemoteException;

  boolean isScrollGesturesEnabled() throws RemoteException;

  void setScrollGesturesEnabled(boolean enabled) throws RemoteException;

  void setZoomControlsEnabled(boolean enabled) throws RemoteException;

  void setTiltGesturesEnabled(boolean enabled) throws RemoteException;

  boolean isZoomGesturesEnabled() throws RemoteException;

  void setRotateGesturesEnabled(boolean enabled) throws RemoteException;

  void setMapToolbarEnabled(boolean enabled) throws RemoteException;

  boolean isRotateGesturesEnabled() throws RemoteException;

  void setIndoorLevelPickerEnabled(boolean enabled) throws RemoteException;

  /**
   * This single switch has no matching getter, and how it affects the individual gesture flags is
   * decided by the implementation.
   */
  void setAllGesturesEnabled(boolean enabled) throws RemoteException;

  boolean isTiltGesturesEnabled() throws RemoteException;

  boolean isIndoorLevelPickerEnabled() throws RemoteException;

  boolean isMapToolbarEnabled() throws RemoteException;

  void setMyLocationEnabled(boolean enabled) throws RemoteException;

  boolean isMyLocationEnabled() throws RemoteException;

  void setZoomGesturesEnabled(boolean enabled) throws RemoteException;
}
