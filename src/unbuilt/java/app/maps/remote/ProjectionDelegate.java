/*
 * Binder-capable interface that converts between map and screen positions. toScreenLocation and
 * toScreenLocationWithZoom take a LatLng and return a non-null ObjectWrapper, fromScreenLocation
 * turns such a wrapper back into a LatLng, and getVisibleRegion returns a non-null VisibleRegion.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import app.model.VisibleRegion;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamic.ObjectWrapper;

public interface ProjectionDelegate extends IInterface {

    @NonNull ObjectWrapper toScreenLocation(@NonNull LatLng latLng) throws RemoteException;

    @NonNull VisibleRegion getVisibleRegion() throws RemoteException;

    @NonNull ObjectWrapper toScreenLocationWithZoom(@NonNull LatLng latLng, float zoom) throws RemoteException;

    @NonNull LatLng fromScreenLocation(@NonNull ObjectWrapper objectWrapper) throws RemoteException;

}
