/*
 * Converts between screen pixels and geographic coordinates by forwarding to a remote
 * ProjectionDelegate, wrapping Point arguments and unwrapping Point results through
 * ObjectWrapperFactory. Each call rethrows RemoteException as the unchecked
 * RuntimeRemoteException.
 */
package streetview;

import android.graphics.Point;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import app.maps.remote.ProjectionDelegate;
import app.model.VisibleRegion;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import dynamic.ObjectWrapperFactory;

import com.google.android.gms.common.internal.Preconditions;

public final class Projection {

  public final ProjectionDelegate delegate;

  public Projection(ProjectionDelegate delegate) {
    this.delegate = delegate;
  }

  @NonNull
  public LatLng fromScreenLocation(@NonNull Point point) {
    // A null point fails here, before any remote call is made.
    Preconditions.checkNotNull(point);
    try {
      return delegate.fromScreenLocation(ObjectWrapperFactory.wrap(point));
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @NonNull
  public VisibleRegion getVisibleRegion() {
    try {
      return delegate.getVisibleRegion();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @NonNull
  public Point toScreenLocation(@NonNull LatLng location) {
    Preconditions.checkNotNull(location);
    try {
      // The remote side returns a wrapped object, and the cast expects it to hold a Point.
      return (Point) ObjectWrapperFactory.unwrap(delegate.toScreenLocation(location));
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }
}
