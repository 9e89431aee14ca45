package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import app.model.VisibleArea;

import app.annotation.BinderConfig;

import app.wrapper.ObjectWrapper;

/**
 * Binder interface that converts between map coordinates and screen points; screen points travel
 * as ObjectWrapper.
 */
public interface ProjectionDelegate extends IInterface {

    @BinderConfig ObjectWrapper toScreenLocation(@BinderConfig LatLng latLng) throws RemoteException;

    @BinderConfig VisibleArea getVisibleArea() throws RemoteException;

    /**
     * Same as toScreenLocation, but at the given zoom.
     */
    @BinderConfig ObjectWrapper toScreenLocationWithZoom(@BinderConfig LatLng latLng, float zoom) throws RemoteException;

    @BinderConfig LatLng fromScreenLocation(@BinderConfig ObjectWrapper objectWrapper) throws RemoteException;

}
