/*
 * Remote contract that mirrors fragment lifecycle callbacks and hands out its view as an
 * ObjectWrapper. getMap returns a StreetViewPanoramaDelegate at once, while getMapAsync supplies
 * one later through StreetViewPanoramaReadyCallback.onStreetViewPanoramaReady.
 */
package app.maps.remote;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamic.ObjectWrapper;

public interface MapFragmentDelegate2 extends IInterface {
  @NonNull
  StreetViewPanoramaDelegate
      getMap() throws RemoteException;

  void onCreate(@NonNull Bundle savedInstanceState) throws RemoteException;

  @NonNull
  ObjectWrapper getView() throws RemoteException ;

  void onStart() throws RemoteException;

  void onResume() throws RemoteException;

  void getMapAsync(StreetViewPanoramaReadyCallback callback) throws RemoteException;

  void onPause() throws RemoteException;

  void onDestroy() throws RemoteException;

  void onLowMemory() throws RemoteException;

  void onSaveInstanceState(@NonNull Bundle bundle) throws RemoteException;

  void onRestart() throws RemoteException;
}
