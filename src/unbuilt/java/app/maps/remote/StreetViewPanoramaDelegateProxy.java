/*
 * Client-side proxy that maps each StreetViewPanoramaDelegate method to its own transaction code,
 * from 1 to 22, on the wrapped IBinder. Setters write their arguments into a request parcel and
 * call transactVoid. Parameterless getters send an empty request through transactForResult, decode
 * the reply, recycle it and return the value. Booleans are sent as ints 1 or 0, listeners go
 * through ParcelHelper.writeInterface, and LatLng, camera and source values are sent as
 * parcelables, each in a fixed order per code.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.model.StreetViewPanoramaLocation;
import app.model.StreetViewSource;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.dynamic.ObjectWrapper;
import app.ads.client.ObjectWrapperHelper;
import app.maps.delegate.BaseProxy;
import app.maps.delegate.ParcelHelper;

public final class StreetViewPanoramaDelegateProxy extends BaseProxy implements StreetViewPanoramaDelegate {
  public StreetViewPanoramaDelegateProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
  }

  @Override
  public final boolean isPanningGesturesEnabled() throws RemoteException {
    // Code 6 takes no arguments, and the boolean in the reply is read before the parcel is
    // recycled.
    Parcel parcel2 = transactForResult(6, newRequestParcel());
    boolean booleanValue = ParcelHelper.readBoolean(parcel2);
    parcel2.recycle();
    return booleanValue;
  }

  @Override
  public final com.google.android.gms.maps.model.a_2 resolveOrientation(ObjectWrapper launchBoundsActivity)
      throws RemoteException {
    Parcel parcel = newRequestParcel();
    // The activity wrapper is written as an interface binder, and code 18 answers with an a_2
    // parcelable.
    ParcelHelper.writeInterface(parcel, launchBoundsActivity);
    Parcel parcel2 = transactForResult(18, parcel);
    com.google.android.gms.maps.model.a_2 orientation =
        (com.google.android.gms.maps.model.a_2)
            ParcelHelper.readParcelable(parcel2, com.google.android.gms.maps.model.a_2.CREATOR);
    parcel2.recycle();
    return orientation;
  }

  @Override
  public final ObjectWrapper addMarker(com.google.android.gms.maps.model.a_2 markerOptions)
      throws RemoteException {
    Parcel parcel = newRequestParcel();
    // The a_2 value is flattened as a parcelable, and the reply from code 19 goes straight to
    // ObjectWrapperHelper, whose result is returned.
    ParcelHelper.writeParcelable(parcel, markerOptions);
    return ObjectWrapperHelper.readObjectWrapper(transactForResult(19, parcel));
  }

  @Override
  public final void animateToCamera(
      StreetViewPanoramaCamera camera, long duration) throws RemoteException {
    Parcel parcel = newRequestParcel();
    // The camera goes first and the duration long second, so animateToCamera(camera, 1000L) sends
    // the camera parcelable followed by 1000 under code 9.
    ParcelHelper.writeParcelable(parcel, camera);
    parcel.writeLong(duration);
    transactVoid(9, parcel);
  }

  @Override
  public final void setCompassEnabled(boolean enabled) throws RemoteException {
    Parcel parcel = newRequestParcel();
    // Booleans are sent as an int, 1 or 0. Code 4 sets the street-names flag that code 8 reads.
    parcel.writeInt(enabled ? 1 : 0);
    transactVoid(4, parcel);
  }

  @Override
  public final boolean isZoomGesturesEnabled() throws RemoteException {
    // Same empty-request, read-boolean, recycle pattern as code 6, here under code 5.
    Parcel parcel2 = transactForResult(5, newRequestParcel());
    boolean booleanValue = ParcelHelper.readBoolean(parcel2);
    parcel2.recycle();
    return booleanValue;
  }

  @Override
  public final void setPanoId(String panoId) throws RemoteException {
    Parcel parcel = newRequestParcel();
    // The id goes under code 11 as a plain string, with no check on its content here.
    parcel.writeString(panoId);
    transactVoid(11, parcel);
  }

  @Override
  public final StreetViewPanoramaCamera getPanoramaCamera()
      throws RemoteException {
    // Code 10 returns the camera as a StreetViewPanoramaCamera parcelable, rebuilt through its
    // CREATOR before the reply is recycled.
    Parcel parcel2 = transactForResult(10, newRequestParcel());
    StreetViewPanoramaCamera streetViewPanoramaCamera =
        (StreetViewPanoramaCamera)
            ParcelHelper.readParcelable(parcel2, StreetViewPanoramaCamera.CREATOR);
    parcel2.recycle();
    return streetViewPanoramaCamera;
  }

  @Override
  public final StreetViewPanoramaLocation getStreetViewPanoramaLocation() throws RemoteException {
    // Follows the code 10 pattern but decodes a StreetViewPanoramaLocation under code 14.
    Parcel parcel2 = transactForResult(14, newRequestParcel());
    StreetViewPanoramaLocation streetViewPanoramaLocation =
        (StreetViewPanoramaLocation)
            ParcelHelper.readParcelable(parcel2, StreetViewPanoramaLocation.CREATOR);
    parcel2.recycle();
    return streetViewPanoramaLocation;
  }

  @Override
  public final void setPosition(LatLng latlng) throws RemoteException {
    Parcel parcel = newRequestParcel();
    // Only the LatLng is sent, under code 12; the radius and source variants use codes 13, 21 and
    // 22.
    ParcelHelper.writeParcelable(parcel, latlng);
    transactVoid(12, parcel);
  }

  @Override
  public final void setOnStreetViewPanoramaCameraChangeListener(
      StreetViewClickListener listener) throws RemoteException {
    Parcel parcel = newRequestParcel();
    // The listener setters differ only in their code (17 here, 15 and 16 for the other two, 20 for
    // long clicks), and each writes its listener with writeInterface.
    ParcelHelper.writeInterface(parcel, listener);
    transactVoid(17, parcel);
  }

  @Override
  public final void setOnStreetViewPanoramaClickListener(
      StreetViewChangeListener listener) throws RemoteException {
    Parcel parcel = newRequestParcel();
    ParcelHelper.writeInterface(parcel, listener);
    transactVoid(15, parcel);
  }

  @Override
  public final void setUserNavigationEnabled(boolean enabled) throws RemoteException {
    Parcel parcel = newRequestParcel();
    // true becomes 1 and false 0, so setUserNavigationEnabled(true) sends the int 1 under code 3.
    parcel.writeInt(enabled ? 1 : 0);
    transactVoid(3, parcel);
  }

  @Override
  public final void setOnStreetViewPanoramaLongClickListener(
      StreetViewLongClickListener listener) throws RemoteException {
    Parcel parcel = newRequestParcel();
    ParcelHelper.writeInterface(parcel, listener);
    transactVoid(20, parcel);
  }

  @Override
  public final void setZoomGesturesEnabled(boolean enabled) throws RemoteException {
    Parcel parcel = newRequestParcel();
    parcel.writeInt(enabled ? 1 : 0);
    // Uses the same int encoding as the other switches, under code 2.
    transactVoid(2, parcel);
  }

  @Override
  public final void setPositionWithRadiusAndCallback(
      LatLng latlng, int searchRadius, StreetViewSource source
  ) throws RemoteException {
    Parcel parcel = newRequestParcel();
    // Order matters here: LatLng, then the radius int, then the source parcelable, so a radius of
    // 50 sends LatLng, 50, source under code 22.
    ParcelHelper.writeParcelable(parcel, latlng);
    parcel.writeInt(searchRadius);
    ParcelHelper.writeParcelable(parcel, source);
    transactVoid(22, parcel);
  }

  @Override
  public final void setOnStreetViewPanoramaChangeListener(
      StreetViewCameraChangeListener listener) throws RemoteException {
    Parcel parcel = newRequestParcel();
    ParcelHelper.writeInterface(parcel, listener);
    transactVoid(16, parcel);
  }

  @Override
  public final boolean isStreetNamesEnabled() throws RemoteException {
    // Code 8 reads the flag that setCompassEnabled (code 4) sets.
    Parcel parcel2 = transactForResult(8, newRequestParcel());
    boolean booleanValue = ParcelHelper.readBoolean(parcel2);
    parcel2.recycle();
    return booleanValue;
  }

  @Override
  public final boolean isCompassEnabled() throws RemoteException {
    // Code 7 returns its boolean in the same form as the other getters.
    Parcel parcel2 = transactForResult(7, newRequestParcel());
    boolean booleanValue = ParcelHelper.readBoolean(parcel2);
    parcel2.recycle();
    return booleanValue;
  }

  @Override
  public final void setPositionWithRadius(LatLng latlng, int searchRadius) throws RemoteException {
    Parcel parcel = newRequestParcel();
    // Sends the LatLng and then the int radius under code 13, with no source written.
    ParcelHelper.writeParcelable(parcel, latlng);
    parcel.writeInt(searchRadius);
    transactVoid(13, parcel);
  }

  @Override
  public final void setPositionWithCallback(LatLng latlng, StreetViewSource source
  ) throws RemoteException {
    Parcel parcel = newRequestParcel();
    // Sends the LatLng and then the source under code 21, with no radius written.
    ParcelHelper.writeParcelable(parcel, latlng);
    ParcelHelper.writeParcelable(parcel, source);
    transactVoid(21, parcel);
  }

  @Override
  public final void setPanningGesturesEnabled(boolean enabled) throws RemoteException {
    Parcel parcel = newRequestParcel();
    // Code 1 sets panning, while isPanningGesturesEnabled reads under code 6.
    parcel.writeInt(enabled ? 1 : 0);
    transactVoid(1, parcel);
  }
}
