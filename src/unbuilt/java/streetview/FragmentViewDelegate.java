/*
 * Defers creating a remote map fragment delegate until both a host Activity and a ready listener
 * are set, queuing map-ready callbacks meanwhile. attachActivity and onDelegateReady each store
 * their part and then attempt creation, so either order works. After creation, queued callbacks
 * are replayed and new ones go straight to the delegate.
 */
package streetview;

import android.app.Activity;
import android.os.RemoteException;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import app.maps.remote.DelegateCreator;
import app.maps.remote.MapFragmentDelegate;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

import dynamic.Delegate;
import dynamic.LazyCreator;
import dynamic.ObjectWrapperFactory;
import dynamic.OnDelegateReadyListener;

@Keep
public final class FragmentViewDelegate extends LazyCreator {

  /**
   * Holds callbacks added before the delegate exists; it is cleared only after a successful
   * creation has replayed them.
   */
  public final List<Round> pendingCallbacks = new ArrayList<>();
  public final Fragment fragment;
  public Activity activity;
  public OnDelegateReadyListener readyListener;

  @Keep
  public FragmentViewDelegate(Fragment fragment) {
    this.fragment = fragment;
  }

  public static void attachActivity(FragmentViewDelegate viewDelegate, Activity activity) {
    viewDelegate.activity = activity;
    viewDelegate.createDelegateIfReady();
  }

  @Override
  public final void onDelegateReady(OnDelegateReadyListener listener) {
    this.readyListener = listener;
    createDelegateIfReady();
  }

  public final void addCallback(Round callback) {
    Delegate current = delegate;
    if (current != null) {
      ((StreetViewFragmentDelegate) current).addCallback(callback);
    } else {
      pendingCallbacks.add(callback);
    }
  }

  // Needs both an activity and a listener; queued callbacks are delivered once the delegate exists.
  public final void createDelegateIfReady() {
    // Returning when a delegate already exists makes repeated calls harmless and prevents a second
    // remote delegate.
    if (activity == null || readyListener == null || delegate != null) {
      return;
    }

    try {
      Analytics.initialize(activity);
      MapFragmentDelegate remoteDelegate = DelegateCreator.getInstance(activity, null)
                                                .createMapFragmentDelegate(
                                                    ObjectWrapperFactory.wrap(activity));
      // A null result changes no fields, so a later attachActivity or onDelegateReady call retries
      // creation.
      if (remoteDelegate == null) {
        return;
      }

      OnDelegateReadyListener listener = readyListener;
      StreetViewFragmentDelegate delegate = new StreetViewFragmentDelegate(fragment, remoteDelegate);
      listener.onDelegateReady(delegate);

      // Reads the inherited delegate field, not the local, after the listener has received the new
      // delegate.
      for (Round callback : pendingCallbacks) {
        ((StreetViewFragmentDelegate) this.delegate).addCallback(callback);
      }

      pendingCallbacks.clear();
    } catch (RemoteException e) {
      // A missing Play services install is swallowed below, leaving no delegate and the queue
      // intact.
      throw new RuntimeRemoteException(e);
    } catch (GooglePlayServicesNotAvailableException ignored) {
    }
  }
}
