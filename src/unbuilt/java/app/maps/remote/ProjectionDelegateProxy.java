/*
 * Client-side proxy that turns projection calls into Binder transactions on the given IBinder.
 * Codes 1 and 2 convert between a screen point wrapped in an ObjectWrapper and a LatLng, code 3
 * fetches the VisibleRegion, and code 4 projects a LatLng at a given zoom. Each call builds a
 * request parcel, writes its arguments in a fixed order and decodes the result from the reply.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.model.VisibleRegion;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.dynamic.ObjectWrapper;
import app.ads.client.ObjectWrapperHelper;
import app.maps.delegate.BaseProxy;
import app.maps.delegate.ParcelHelper;

public final class ProjectionDelegateProxy extends BaseProxy implements ProjectionDelegate {
  public ProjectionDelegateProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
  }

  @Override
  public final LatLng fromScreenLocation(ObjectWrapper point)
      throws RemoteException {
    Parcel parcel = newRequestParcel();
    ParcelHelper.writeInterface(parcel, point);
    Parcel parcel2 = transactForResult(1, parcel);
    // The reply parcel is recycled only after the LatLng has been read from it.
    LatLng latLng = (LatLng) ParcelHelper.readParcelable(parcel2, LatLng.CREATOR);
    parcel2.recycle();
    return latLng;
  }

  @Override
  public final ObjectWrapper toScreenLocation(LatLng cameraTarget)
      throws RemoteException {
    Parcel parcel = newRequestParcel();
    ParcelHelper.writeParcelable(parcel, cameraTarget);
    // The reply from code 2 goes straight to ObjectWrapperHelper, and its result is what this
    // method returns.
    return ObjectWrapperHelper.readObjectWrapper(transactForResult(2, parcel));
  }

  @Override
  public final ObjectWrapper toScreenLocationWithZoom(LatLng cameraTarget, float zoom)
      throws RemoteException {
    Parcel parcel = newRequestParcel();
    // Argument order is part of the wire format: the LatLng goes first and the zoom float second,
    // so the call for zoom 15.0f sends the LatLng followed by 15.0f under code 4.
    ParcelHelper.writeParcelable(parcel, cameraTarget);
    parcel.writeFloat(zoom);
    return ObjectWrapperHelper.readObjectWrapper(transactForResult(4, parcel));
  }

  @Override
  public final VisibleRegion getVisibleRegion() throws RemoteException {
    // The request for code 3 carries no arguments, only what newRequestParcel puts in it.
    Parcel parcel2 = transactForResult(3, newRequestParcel());
    VisibleRegion visibleRegion = (VisibleRegion) ParcelHelper.readParcelable(parcel2, VisibleRegion.CREATOR);
    parcel2.recycle();
    return visibleRegion;
  }
}
