/*
 * Binder-capable callback interface that receives a PanoramaState through onPanoramaChange.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import app.model.PanoramaState;

public interface StreetViewChangeListener extends IInterface {

    void onPanoramaChange(PanoramaState panoramaState)
            throws RemoteException;

}
