/*
 * Binder-capable callback interface that receives a StreetViewPanoramaOrientation through
 * onPanoramaClick.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface StreetViewClickListener extends IInterface {

    void onPanoramaClick(com.google.android.gms.maps.model.StreetViewPanoramaOrientation clickedPoint)
            throws RemoteException;

}
