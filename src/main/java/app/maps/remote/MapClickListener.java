/*
 * Binder-capable callback interface that receives the clicked LatLng through onMapClick.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface MapClickListener extends IInterface {

    void onMapClick(LatLng latLng) throws RemoteException;

}
