/*
 * Adapts the remote camera-move-cancelled stub, turning its generic onInvoke callback into an
 * onCameraMoveCanceled call on the wrapped EndRoundData listener.
 */
package streetview;

import app.maps.remote.CameraMoveCanceledListenerStub;

public final class DoneCallbackAdapter extends CameraMoveCanceledListenerStub {

  public final EndRoundData.OnCameraMoveCanceledListener listener;

  public DoneCallbackAdapter(
      EndRoundData map, EndRoundData.OnCameraMoveCanceledListener cameraMoveCanceledListener) {
    listener = cameraMoveCanceledListener;
  }

  @Override
  public final void onInvoke() {
    listener.onCameraMoveCanceled();
  }
}
