/*
 * Receives Binder transactions for the camera-move callback and forwards transaction code 1 to the
 * subclass's onCameraMove. Any other code is rejected by returning false.
 */
package app.maps.remote;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BaseStub;

public abstract class CameraMoveListenerStub extends BaseStub implements CameraMoveListener {
  public CameraMoveListenerStub() {
    super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    if (code != 1) {
      return false;
    }
    onCameraMove();
    // Only the no-exception header goes into the reply, because onCameraMove returns nothing.
    reply.writeNoException();
    return true;
  }
}
