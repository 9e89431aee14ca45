/*
 * Binder-capable interface for the remote side of a map fragment. Lifecycle events arrive as
 * separate calls, several of which carry a non-null Bundle. onCreateView returns a wrapped view,
 * and the map is obtained either directly through getMap or through getMapAsync, whose
 * MapReadyCallback is later given a GoogleMapDelegate; isReady reports readiness as a boolean.
 */
package app.maps.remote;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import androidx.annotation.NonNull;
import app.qualifier.MaybeNull;

import com.google.android.gms.dynamic.ObjectWrapper;

public interface MapFragmentDelegate extends IInterface {

    void onLowMemory() throws RemoteException;

    /**
     * Takes a non-null wrapper and Bundle but a nullable GoogleMapOptions.
     */
    void onInflate(@NonNull ObjectWrapper wrapper, @MaybeNull GoogleMapOptions googleMapOptions, @NonNull Bundle bundle) throws RemoteException;

    @NonNull
    GoogleMapDelegate getMap() throws RemoteException;

    boolean isReady() throws RemoteException;

    void onPause() throws RemoteException;

    void onCreate(@NonNull Bundle bundle) throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    /**
     * onEnterAmbient takes a Bundle, while onExitAmbient takes nothing.
     */
    void onEnterAmbient(@NonNull Bundle bundle) throws RemoteException;

    void onStop() throws RemoteException;

    void onResume() throws RemoteException;

    void onExitAmbient() throws RemoteException;

    @NonNull ObjectWrapper onCreateView(
            @NonNull ObjectWrapper wrapper, @NonNull ObjectWrapper otherWrapper, @NonNull Bundle bundle) throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onDestroy() throws RemoteException;

    void getMapAsync(MapReadyCallback mapReadyCallback) throws RemoteException;
}
