/*
 * Overlay delegate with one setter taking a TileProvider; setCallback declares no RemoteException.
 */
package app.maps.remote;

import androidx.annotation.NonNull;

import mh.OverlayDelegate;
import streetview.TileProvider;

public interface TileOverlayDelegate extends OverlayDelegate {
  void setCallback(@NonNull TileProvider callbackBinder);
}
