/*
 * Adapts the remote camera-change stub to an EndRoundData.OnCameraChangeListener, handing each
 * CameraPosition unchanged to the listener fixed at construction.
 */
package streetview;

import app.maps.remote.CameraChangeListenerStub;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraChangeAdapter extends CameraChangeListenerStub {

  public final EndRoundData.OnCameraChangeListener listener;

  public CameraChangeAdapter(
      EndRoundData map, EndRoundData.OnCameraChangeListener pitchListener) {
    listener = pitchListener;
  }

  @Override
  public final void onCameraChange(CameraPosition position) {
    listener.onCameraChange(position);
  }
}
