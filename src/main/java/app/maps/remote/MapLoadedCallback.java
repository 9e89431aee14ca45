/*
 * Binder-capable callback interface with one no-argument onMapLoaded call.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface MapLoadedCallback extends IInterface {

    void onMapLoaded()
            throws RemoteException;

}
