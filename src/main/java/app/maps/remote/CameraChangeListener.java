/*
 * Binder-capable callback interface that is handed a CameraPosition through onCameraChange.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public interface CameraChangeListener extends IInterface {

    void onCameraChange(CameraPosition cameraPosition)
            throws RemoteException;

}
