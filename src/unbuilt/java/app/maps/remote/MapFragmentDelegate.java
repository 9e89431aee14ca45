package app.maps.remote;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import app.annotation.BinderConfig;
import app.qualifier.MaybeNull;

import app.wrapper.ObjectWrapper;

/**
 * Binder interface that forwards fragment lifecycle calls to a remote map fragment.
 */
public interface MapFragmentDelegate extends IInterface {

    void onLowMemory() throws RemoteException;

    /**
     * Options may be null, so a caller can inflate without them.
     */
    void onInflate(@BinderConfig ObjectWrapper wrapper, @MaybeNull GoogleMapOptions googleMapOptions, @BinderConfig Bundle bundle) throws RemoteException;

    @BinderConfig
    GoogleMapDelegate getMap() throws RemoteException;

    /**
     * Returns whether the remote fragment is ready.
     */
    boolean isReady() throws RemoteException;

    void onPause() throws RemoteException;

    void onCreate(@BinderConfig Bundle bundle) throws RemoteException;

    void onSaveInstanceState(@BinderConfig Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onEnterAmbient(@BinderConfig Bundle bundle) throws RemoteException;

    void onStop() throws RemoteException;

    void onResume() throws RemoteException;

    void onExitAmbient() throws RemoteException;

    /**
     * Takes and returns views wrapped as ObjectWrapper, so they can pass through the binder.
     */
    @BinderConfig ObjectWrapper onCreateView(
            @BinderConfig ObjectWrapper wrapper, @BinderConfig ObjectWrapper otherWrapper, @BinderConfig Bundle bundle) throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onDestroy() throws RemoteException;

    /**
     * The map is delivered later through the callback, not returned.
     */
    void getMapAsync(MapReadyCallback mapReadyCallback) throws RemoteException;
}
