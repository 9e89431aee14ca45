/*
 * Adapts the remote camera-move-started stub to an EndRoundData listener, passing the integer
 * reason code through unchanged on each call.
 */
package streetview;

import app.maps.remote.CameraMoveStartedListenerStub;

public final class ErrorCallbackAdapter extends CameraMoveStartedListenerStub {

  public final EndRoundData.OnCameraMoveStartedListener errorListener;

  public ErrorCallbackAdapter(EndRoundData map, EndRoundData.OnCameraMoveStartedListener listener) {
    errorListener = listener;
  }

  @Override
  public final void onCameraMoveStarted(int reason) {
    errorListener.onCameraMoveStarted(reason);
  }
}
