/*
 * Lazily creates a remote Street View panorama delegate for a given container and Context, holding
 * panorama-ready callbacks until it exists. Unlike FragmentViewDelegate, the Context, container
 * and optional StreetViewPanoramaOptions all come from the constructor, so a call to
 * onDelegateReady alone triggers creation. The remote delegate is wrapped in a FlagRegistry
 * together with the container and handed to the listener.
 */
package streetview;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import app.maps.remote.DelegateCreator;
import app.maps.remote.MapFragmentDelegate2;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

import dynamic.Delegate;
import dynamic.LazyCreator;
import dynamic.ObjectWrapperFactory;
import dynamic.OnDelegateReadyListener;

@Keep
public final class LazyViewDelegate extends LazyCreator {

  public final ViewGroup container;
  public final Context context;
  /**
   * Callbacks queued while no delegate exists; drained and cleared after creation succeeds.
   */
  public final List<OnStreetViewPanoramaReadyCallback> pendingCallbacks = new ArrayList<>();
  @Nullable
  public final StreetViewPanoramaOptions options;
  public OnDelegateReadyListener readyListener;

  @Keep
  public LazyViewDelegate(ViewGroup container, Context context, @Nullable StreetViewPanoramaOptions options) {
    this.container = container;
    this.context = context;
    this.options = options;
  }

  @Override
  public final void onDelegateReady(OnDelegateReadyListener listener) {
    this.readyListener = listener;
    createDelegate();
  }

  public final void addCallback(OnStreetViewPanoramaReadyCallback callback) {
    Delegate current = delegate;
    if (current != null) {
      ((FlagRegistry) current).addCallback(callback);
    } else {
      pendingCallbacks.add(callback);
    }
  }

  // Creates the remote view delegate once a listener is set, then hands over the queued callbacks.
  public final void createDelegate() {
    if (readyListener == null || delegate != null) {
      return;
    }

    try {
      Analytics.initialize(context);
      // Null options are passed through to the remote creator as given.
      MapFragmentDelegate2 viewDelegate = DelegateCreator.getInstance(context, null).createStreetViewDelegate(ObjectWrapperFactory.wrap(context), options);
      readyListener.onDelegateReady(new FlagRegistry(container, viewDelegate));

      // Replays through the inherited delegate field after the listener has received the new
      // FlagRegistry.
      for (OnStreetViewPanoramaReadyCallback callback : pendingCallbacks) {
        ((FlagRegistry) delegate).addCallback(callback);
      }

      pendingCallbacks.clear();
    } catch (RemoteException e) {
      // Remote failures surface unchecked; a missing Play services install is swallowed, leaving
      // the queue intact for a later attempt.
      throw new RuntimeRemoteException(e);
    } catch (GooglePlayServicesNotAvailableException ignored) {
    }
  }
}
