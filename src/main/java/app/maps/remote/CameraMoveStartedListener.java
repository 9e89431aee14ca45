/*
 * Binder callback reporting that camera movement began, with the integer reason the stub reads
 * from the request.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraMoveStartedListener extends IInterface {
  void onCameraMoveStarted(int cameraMoveStartedReason) throws RemoteException;
}
