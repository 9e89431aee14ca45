package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.annotation.BinderConfig;

import app.wrapper.ObjectWrapper;

/**
 * Binder interface that builds camera updates and returns each one wrapped in an ObjectWrapper.
 */
public interface CameraUpdateFactory extends IInterface {

    @BinderConfig ObjectWrapper newLatLngBounds(@BinderConfig LatLngBounds latLngBounds, int padding) throws RemoteException;

    @BinderConfig ObjectWrapper newLatLngZoom(@BinderConfig LatLng latLng, float zoom) throws RemoteException;

    @BinderConfig ObjectWrapper scrollBy(float xPixel, float yPixel) throws RemoteException;

    @BinderConfig ObjectWrapper zoomTo(float zoom) throws RemoteException;

    @BinderConfig ObjectWrapper zoomOut() throws RemoteException;

    @BinderConfig ObjectWrapper zoomBy(float amount) throws RemoteException;

    @BinderConfig ObjectWrapper zoomIn() throws RemoteException;

    /**
     * Zooms by the given amount around the given screen point.
     */
    @BinderConfig ObjectWrapper zoomByWithFocus(float amount, int focusX, int focusY) throws RemoteException;

    @BinderConfig ObjectWrapper newLatLng(@BinderConfig LatLng latLng) throws RemoteException;

    /**
     * Fits the bounds into the given width and height, less the given padding.
     */
    @BinderConfig ObjectWrapper newLatLngBoundsWithSize(@BinderConfig LatLngBounds latLngBounds, int width, int height, int padding) throws RemoteException;

    @BinderConfig ObjectWrapper newCameraPosition(@BinderConfig CameraPosition cameraPosition) throws RemoteException;

}
