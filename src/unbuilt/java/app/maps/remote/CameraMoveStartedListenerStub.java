/*
 * Decodes transaction code 1 into onCameraMoveStarted by reading one int reason from the request
 * before calling the subclass.
 */
package app.maps.remote;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BaseStub;
import app.maps.delegate.ParcelHelper;

public abstract class CameraMoveStartedListenerStub extends BaseStub
    implements CameraMoveStartedListener {
  public CameraMoveStartedListenerStub() {
    super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    if (code != 1) {
      return false;
    }
    // The reason is passed on exactly as read, with no range check, so a 3 arrives as 3.
    int cameraMoveStartedReason = data.readInt();
    // This runs after the single int has been read and before the callback fires, so it sees the
    // request in its fully consumed state.
    ParcelHelper.ensureFullyRead(data);
    onCameraMoveStarted(cameraMoveStartedReason);
    reply.writeNoException();
    return true;
  }
}
