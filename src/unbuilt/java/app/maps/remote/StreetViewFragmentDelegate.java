/*
 * Remote contract for a Street View panorama fragment. initialize takes an ObjectWrapper,
 * StreetViewPanoramaOptions and a Bundle, onCreateView returns the view wrapped in an
 * ObjectWrapper, and the other methods mirror fragment lifecycle events. The panorama comes either
 * directly from getStreetViewPanorama or later through StreetViewPanoramaReadyCallback, and
 * isReady reports a boolean state.
 */
package app.maps.remote;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.dynamic.ObjectWrapper;

public interface StreetViewFragmentDelegate extends IInterface {
  boolean isReady() throws RemoteException;

  void initialize(
      @NonNull ObjectWrapper launchBoundsActivity,
      StreetViewPanoramaOptions options,
      Bundle bundle)
      throws RemoteException;

  @NonNull
  StreetViewPanoramaDelegate getStreetViewPanorama()
      throws RemoteException;

  void onStart() throws RemoteException;

  void onCreate(@NonNull Bundle bundle) throws RemoteException;

  void onSaveInstanceState(@NonNull Bundle bundle) throws RemoteException;

  @NonNull
  ObjectWrapper onCreateView(
      @NonNull ObjectWrapper layoutInflater,
      @NonNull ObjectWrapper container,
      @NonNull Bundle bundle)
      throws RemoteException;

  void getStreetViewPanoramaAsync(StreetViewPanoramaReadyCallback callback)
      throws RemoteException;

  void onDestroy() throws RemoteException;

  void onLowMemory() throws RemoteException;

  void onPause() throws RemoteException;

  void onResume() throws RemoteException;

  void onStop() throws RemoteException;

  void onRestart() throws RemoteException;
}
