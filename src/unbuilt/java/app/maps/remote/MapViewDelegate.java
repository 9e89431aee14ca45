/*
 * Binder-capable interface for the remote side of a map view. Lifecycle events arrive as separate
 * calls, with onCreate, onSaveInstanceState and onEnterAmbient carrying a non-null Bundle. getView
 * returns the view as a non-null ObjectWrapper, and the map comes from getMap or from getMapAsync
 * through a MapReadyCallback.
 */
package app.maps.remote;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamic.ObjectWrapper;

public interface MapViewDelegate extends IInterface {

    void onLowMemory() throws RemoteException;

    void onCreate(@NonNull Bundle bundle) throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle bundle) throws RemoteException;

    @NonNull GoogleMapDelegate getMap() throws RemoteException;

    void onEnterAmbient(@NonNull Bundle bundle) throws RemoteException;

    void onStop() throws RemoteException;

    @NonNull ObjectWrapper getView() throws RemoteException;

    void onExitAmbient() throws RemoteException;

    void onStart() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void getMapAsync(MapReadyCallback mapReadyCallback) throws RemoteException;
}
