/*
 * Exposes a Street View panorama by forwarding each call to a remote delegate that is fixed at
 * construction. Every method that reaches the delegate converts a checked RemoteException into the
 * unchecked RuntimeRemoteException. Screen points cross the remote boundary as wrapped objects:
 * ObjectWrapperFactory wraps them going out and unwraps them coming back. The listener setters
 * either forward null or build a new adapter that holds this panorama and the caller's listener.
 * Four listener interfaces at the end define the callbacks that those adapters receive.
 */
package streetview;

import android.graphics.Point;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.maps.remote.StreetViewPanoramaDelegate;
import app.model.StreetViewCallback;
import app.model.StreetViewPanoramaLocation;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperFactory;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Thin wrapper over the remote panorama delegate; every RemoteException is rethrown unchecked.
 */
public class StreetViewPanorama {

  /**
   * Every method forwards through this single reference. Nothing here caches remote state, so each
   * getter costs a remote call.
   */
  public final StreetViewPanoramaDelegate delegate;

  public StreetViewPanorama(@NonNull StreetViewPanoramaDelegate delegate) {
    // Fails at construction time, so no method has to guard against a null delegate.
    this.delegate = Preconditions.checkNotNull(delegate, "delegate");
  }

  /**
   * The duration is forwarded as given, with no range check in this method.
   */
  public void animateTo(@NonNull StreetViewPanoramaCamera camera, long duration) {
    // Rejects a null camera before the remote call; duration is passed on unchanged.
    Preconditions.checkNotNull(camera);
    try {
      delegate.animateToCamera(camera, duration);
    } catch (RemoteException e) {
      // Callers do not have to declare or catch the checked exception, but a remote failure still
      // surfaces as a runtime exception.
      throw new RuntimeRemoteException(e);
    }
  }

  @NonNull
  public StreetViewPanoramaLocation getLocation() {
    try {
      // The delegate's result is returned directly, without any null check or copy in this method.
      return delegate.getStreetViewPanoramaLocation();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @NonNull
  public StreetViewPanoramaCamera getPanoramaCamera() {
    try {
      return delegate.getPanoramaCamera();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * Each call asks the delegate again, so the value reflects the remote state at the time of the
   * call.
   */
  public boolean isPanningGesturesEnabled() {
    try {
      return delegate.isPanningGesturesEnabled();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * The delegate is queried on every call, as in the other boolean getters.
   */
  public boolean isZoomGesturesEnabled() {
    try {
      return delegate.isZoomGesturesEnabled();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public boolean isUserNavigationEnabled() {
    try {
      return delegate.isCompassEnabled();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * The delegate is queried on every call, as in the other boolean getters.
   */
  public boolean isStreetNamesEnabled() {
    try {
      return delegate.isStreetNamesEnabled();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @Nullable
  public Point orientationToPoint(@NonNull StreetViewPanoramaOrientation orientation) {
    try {
      ObjectWrapper wrapper = delegate.addMarker(orientation);
      // A null wrapper yields null, so callers must handle a missing screen point.
      return wrapper == null ? null : (Point) ObjectWrapperFactory.unwrap(wrapper);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * Unlike animateTo, this method does not check the point for null before it is wrapped.
   */
  @NonNull
  public StreetViewPanoramaOrientation pointToOrientation(@NonNull Point point) {
    try {
      // The point is wrapped before being sent across the remote boundary.
      return delegate.resolveOrientation(ObjectWrapperFactory.wrap(point));
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * Each non-null call creates a new adapter that holds this panorama and the listener. The
   * delegate receives that adapter, not the listener itself.
   */
  public final void setOnStreetViewPanoramaCameraChangeListener(
      @Nullable OnStreetViewPanoramaCameraChangeListener listener) {
    try {
      // Passing null clears the remote listener instead of wrapping it.
      if (listener == null) {
        delegate.setOnStreetViewPanoramaChangeListener(null);
      } else {
        delegate.setOnStreetViewPanoramaChangeListener(new Settings(this, listener));
      }
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * A null listener is forwarded as null. Otherwise a new adapter is built from this panorama and
   * the listener.
   */
  public final void setOnStreetViewPanoramaChangeListener(
      @Nullable OnStreetViewPanoramaChangeListener listener) {
    try {
      if (listener == null) {
        delegate.setOnStreetViewPanoramaClickListener(null);
      } else {
        delegate.setOnStreetViewPanoramaClickListener(new PanoramaChangeWrapper(this, listener));
      }
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * A null listener is forwarded as null. Otherwise a new adapter is built from this panorama and
   * the listener.
   */
  public final void setOnStreetViewPanoramaLongClickListener(
      @Nullable OnStreetViewPanoramaLongClickListener listener) {
    try {
      if (listener == null) {
        delegate.setOnStreetViewPanoramaCameraChangeListener(null);
      } else {
        delegate.setOnStreetViewPanoramaCameraChangeListener(new LongClickWrapper(this, listener));
      }
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * A null listener is forwarded as null. Otherwise a new adapter is built from this panorama and
   * the listener.
   */
  public final void setOnStreetViewPanoramaClickListener(
      @Nullable OnStreetViewPanoramaClickListener listener) {
    try {
      if (listener == null) {
        delegate.setOnStreetViewPanoramaLongClickListener(null);
      } else {
        delegate.setOnStreetViewPanoramaLongClickListener(new EventSender(this, listener));
      }
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * The flag is forwarded unchanged, and any failure comes back as a RuntimeRemoteException.
   */
  public void setUserNavigationEnabled(boolean enabled) {
    try {
      delegate.setUserNavigationEnabled(enabled);
    }
    catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * The location is forwarded without a null check, despite its annotation.
   */
  public void setPosition(@NonNull LatLng location) {
    try {
      delegate.setPosition(location);
    }
    catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * The radius is forwarded as given, so any range rule is left to the delegate.
   */
  public void setPositionWithRadius(@NonNull LatLng location, int radius) {
    try {
      delegate.setPositionWithRadius(location, radius);
    }
    catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * The callback may be null and is forwarded as is, together with the location and the radius.
   */
  public void setPositionWithRadiusAndSource(
      @NonNull LatLng location, int radius, @Nullable StreetViewCallback callback) {
    try {
      delegate.setPositionWithRadiusAndCallback(location, radius, callback);
    }
    catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * This is the same as setPositionWithRadiusAndSource without a radius, and the nullable callback
   * is passed along unchanged.
   */
  public void setPositionWithSource(
      @NonNull LatLng location, @Nullable StreetViewCallback callback) {
    try {
      delegate.setPositionWithCallback(location, callback);
    }
    catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * The panorama id string is forwarded unchanged, with no validation in this method.
   */
  public void setPanoId(@NonNull String panoId) {
    try {
      delegate.setPanoId(panoId);
    }
    catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * The flag is forwarded to the delegate's matching setter.
   */
  public void setPanningGesturesEnabled(boolean enabled) {
    try {
      delegate.setPanningGesturesEnabled(enabled);
    }
    catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * The flag is forwarded to the delegate's matching setter.
   */
  public void setZoomGesturesEnabled(boolean enabled) {
    try {
      delegate.setZoomGesturesEnabled(enabled);
    }
    catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public void setStreetNamesEnabled(boolean enabled) {
    try {
      delegate.setCompassEnabled(enabled);
    }
    catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * Receives camera changes for the panorama.
   */
  public interface OnStreetViewPanoramaCameraChangeListener {

    /**
     * The camera argument is marked non-null, so implementations may use it without checking.
     */
    void onStreetViewPanoramaCameraChange(@NonNull StreetViewPanoramaCamera camera);
  }

  /**
   * Receives location changes for the panorama.
   */
  public interface OnStreetViewPanoramaChangeListener {

    void onStreetViewPanoramaChange(@NonNull StreetViewPanoramaLocation location);
  }

  /**
   * Declares the long-press callback, which receives the orientation of the press.
   */
  public interface OnStreetViewPanoramaLongClickListener {

    void onStreetViewPanoramaLongClick(@NonNull StreetViewPanoramaOrientation location);
  }

  /**
   * Declares the single-tap callback, which receives the orientation of the tap.
   */
  public interface OnStreetViewPanoramaClickListener {

    void onStreetViewPanoramaClick(@NonNull StreetViewPanoramaOrientation orientation);
  }
}
