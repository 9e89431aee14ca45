/*
 * Adapts the remote camera-move stub to an EndRoundData.OnCameraMoveListener, forwarding each
 * onCameraMove call straight to the listener given at construction.
 */
package streetview;

import app.maps.remote.CameraMoveListenerStub;

public final class ActionCallbackAdapter extends CameraMoveListenerStub {

  public final EndRoundData.OnCameraMoveListener listener;

  public ActionCallbackAdapter(
      EndRoundData map, EndRoundData.OnCameraMoveListener moveListener) {
    listener = moveListener;
  }

  @Override
  public final void onCameraMove() {
    listener.onCameraMove();
  }
}
