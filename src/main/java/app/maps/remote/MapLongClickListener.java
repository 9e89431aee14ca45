/*
 * Binder-capable callback interface that receives a LatLng through onMapLongClick.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface MapLongClickListener extends IInterface {

    void onMapLongClick(LatLng latLng)
            throws RemoteException;

}
