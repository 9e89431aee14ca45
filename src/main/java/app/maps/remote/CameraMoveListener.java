/*
 * Callback contract with a single no-argument camera-move notification that can be called over
 * Binder.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraMoveListener extends IInterface {

  void onCameraMove() throws RemoteException;
}
