/*
 * Binder-capable callback interface with a single no-argument onCameraIdle call.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraIdleListener extends IInterface {

    void onCameraIdle()
            throws RemoteException;

}
