/*
 * Binder-capable callback interface that receives a StreetViewPanoramaOrientation through
 * onPanoramaLongClick; the call may throw RemoteException.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface StreetViewLongClickListener extends IInterface {

    void onPanoramaLongClick(com.google.android.gms.maps.model.StreetViewPanoramaOrientation clickedPoint)
            throws RemoteException;

}
