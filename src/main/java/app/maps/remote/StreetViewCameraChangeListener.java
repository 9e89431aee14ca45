/*
 * Binder-capable callback that receives the new StreetViewPanoramaCamera each time the panorama
 * camera changes; calls may throw RemoteException.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public interface StreetViewCameraChangeListener extends IInterface {
	void onStreetViewCameraChanged(StreetViewPanoramaCamera delegate) throws RemoteException;
}
