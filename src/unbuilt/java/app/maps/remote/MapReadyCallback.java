/*
 * Binder-capable callback interface that receives a GoogleMapDelegate through onMapReady.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface MapReadyCallback extends IInterface {

    void onMapReady(GoogleMapDelegate googleMapDelegate)
            throws RemoteException;

}
