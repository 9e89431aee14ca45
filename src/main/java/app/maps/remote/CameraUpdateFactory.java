/*
 * Binder-capable factory whose eleven methods each describe one camera change from their arguments
 * (a target LatLng, LatLngBounds, a zoom value, a pixel scroll or a full CameraPosition) and
 * return it as a non-null ObjectWrapper.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamic.ObjectWrapper;

public interface CameraUpdateFactory extends IInterface {

    /**
     * padding is a single int; newLatLngBoundsWithSize below takes the same bounds plus explicit
     * width and height.
     */
    @NonNull ObjectWrapper newLatLngBounds(@NonNull LatLngBounds latLngBounds, int padding) throws RemoteException;

    @NonNull ObjectWrapper newLatLngZoom(@NonNull LatLng latLng, float zoom) throws RemoteException;

    @NonNull ObjectWrapper scrollBy(float xPixel, float yPixel) throws RemoteException;

    @NonNull ObjectWrapper zoomTo(float zoom) throws RemoteException;

    @NonNull ObjectWrapper zoomOut() throws RemoteException;

    @NonNull ObjectWrapper zoomBy(float amount) throws RemoteException;

    @NonNull ObjectWrapper zoomIn() throws RemoteException;

    /**
     * Takes the same float amount as zoomBy, plus an integer focus point given by focusX and
     * focusY.
     */
    @NonNull ObjectWrapper zoomByWithFocus(float amount, int focusX, int focusY) throws RemoteException;

    @NonNull ObjectWrapper newLatLng(@NonNull LatLng latLng) throws RemoteException;

    @NonNull ObjectWrapper newLatLngBoundsWithSize(@NonNull LatLngBounds latLngBounds, int width, int height, int padding) throws RemoteException;

    @NonNull ObjectWrapper newCameraPosition(@NonNull CameraPosition cameraPosition) throws RemoteException;

}
