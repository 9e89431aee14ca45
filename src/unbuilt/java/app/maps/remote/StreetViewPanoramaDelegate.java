/*
 * Remote contract for a Street View panorama. It covers boolean gesture and display switches with
 * getters, reading and animating the camera, several ways to set the position, four listener
 * setters, and marker and orientation calls built on the a_2 type. Every method declares
 * RemoteException, and StreetViewPanoramaDelegateProxy implements it with one numbered transaction
 * per method.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.StreetViewPanoramaLocation;
import app.model.StreetViewSource;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.dynamic.ObjectWrapper;

public interface StreetViewPanoramaDelegate extends IInterface {
  boolean isPanningGesturesEnabled() throws RemoteException;

  @NonNull
  StreetViewPanoramaCamera getPanoramaCamera() throws RemoteException;

  void setCompassEnabled(boolean enabled) throws RemoteException;

  boolean isZoomGesturesEnabled() throws RemoteException;

  @NonNull
  StreetViewPanoramaLocation getStreetViewPanoramaLocation() throws RemoteException;

  /**
   * The position setters differ only in their extras (searchRadius, a StreetViewSource, or both),
   * and each variant is a separate transaction.
   */
  void setPositionWithRadius(@NonNull LatLng latlng, int searchRadius) throws RemoteException;

  void setPositionWithCallback(@NonNull LatLng latlng, StreetViewSource source) throws RemoteException;

  boolean isCompassEnabled() throws RemoteException;

  void setUserNavigationEnabled(boolean enabled) throws RemoteException;

  void setOnStreetViewPanoramaChangeListener(StreetViewCameraChangeListener listener)
      throws RemoteException;

  /**
   * This result is marked Nullable, so callers must allow null, unlike the NonNull getters.
   */
  @Nullable
  ObjectWrapper addMarker(@NonNull com.google.android.gms.maps.model.a_2 markerOptions)
      throws RemoteException;

  void setOnStreetViewPanoramaClickListener(StreetViewChangeListener listener)
      throws RemoteException;

  void setPanningGesturesEnabled(boolean enabled) throws RemoteException;

  void setPositionWithRadiusAndCallback(@NonNull LatLng latlng, int searchRadius, StreetViewSource source)
      throws RemoteException;

  void setOnStreetViewPanoramaCameraChangeListener(StreetViewClickListener listener)
      throws RemoteException;

  void setOnStreetViewPanoramaLongClickListener(StreetViewLongClickListener listener)
      throws RemoteException;

  boolean isStreetNamesEnabled() throws RemoteException;

  void setZoomGesturesEnabled(boolean enabled) throws RemoteException;

  void animateToCamera(@NonNull StreetViewPanoramaCamera camera, long duration) throws RemoteException;

  void setPosition(@NonNull LatLng latlng) throws RemoteException;

  @NonNull
  com.google.android.gms.maps.model.a_2 resolveOrientation(@NonNull ObjectWrapper launchBoundsActivity)
      throws RemoteException;

  /**
   * panoId is NonNull, and the proxy writes it as a plain string.
   */
  void setPanoId(@NonNull String panoId) throws RemoteException;
}
