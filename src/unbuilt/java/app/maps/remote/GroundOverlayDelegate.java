/*
 * Overlay delegate extended with a GroundOverlayCallback setter; unlike the Binder interfaces
 * here, setCallback declares no RemoteException.
 */
package app.maps.remote;

import androidx.annotation.NonNull;

import mh.OverlayDelegate;
import streetview.GroundOverlayCallback;

public interface GroundOverlayDelegate extends OverlayDelegate {
  void setCallback(@NonNull GroundOverlayCallback callback);
}
