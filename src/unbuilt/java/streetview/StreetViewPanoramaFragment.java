/*
 * A framework Fragment that hosts a Street View panorama by forwarding each lifecycle callback to
 * a FragmentLifecycleDelegate created in its constructor. Callers receive the panorama
 * asynchronously through a ready callback, and optional StreetViewPanoramaOptions travel in the
 * fragment arguments. Setup callbacks call super before the delegate, while teardown callbacks
 * call the delegate before super.
 */
package streetview;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

import com.google.android.gms.common.internal.Preconditions;

public class StreetViewPanoramaFragment extends Fragment {
  public final FragmentLifecycleDelegate delegate;

  public StreetViewPanoramaFragment() {
    this.delegate = new FragmentLifecycleDelegate(this);
  }

  @NonNull
  public static StreetViewPanoramaFragment newInstance() {
    return new StreetViewPanoramaFragment();
  }

  @NonNull
  public static StreetViewPanoramaFragment newInstanceWithOptions(@Nullable StreetViewPanoramaOptions options) {
    StreetViewPanoramaFragment fragment = new StreetViewPanoramaFragment();
    Bundle bundle = new Bundle();
    // Stored under this key even when null, so the options survive fragment recreation along with
    // the arguments.
    bundle.putParcelable("StreetViewPanoramaOptions", options);
    fragment.setArguments(bundle);
    return fragment;
  }

  public void getStreetViewPanoramaAsync2(@NonNull OnStreetViewPanoramaReadyCallback callback) {
    // Throws unless called on the main thread, and rejects a null callback before it reaches the
    // delegate.
    Preconditions.checkMainThread("getStreetViewPanoramaAsync() must be called on the main thread");
    Preconditions.checkNotNull(callback, "callback must not be null.");
    delegate.addCallback(callback);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    // Setting this class's loader lets Parcelables in the restored state be unmarshalled with the
    // library's own classes.
    ClassLoader classLoader = StreetViewPanoramaFragment.class.getClassLoader();
    if (savedInstanceState != null && classLoader != null) {
      savedInstanceState.setClassLoader(classLoader);
    }
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Hands the activity to the delegate after the framework attach completes.
    FragmentLifecycleDelegate.attachActivity(delegate, activity);
  }

  @Override
  public void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    delegate.onCreate(bundle);
  }

  @Override
  @NonNull
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    return delegate.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroy() {
    delegate.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    delegate.onDestroyView();
    super.onDestroyView();
  }

  @Override
  public void onInflate(@NonNull Activity activity, @NonNull AttributeSet attrs,
                        @Nullable Bundle savedInstanceState) {
    // Thread policy checks are relaxed for the inflate step, and the previous policy is restored
    // in finally even if inflation throws.
    StrictMode.ThreadPolicy old = StrictMode.getThreadPolicy();
    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(old).permitAll().build());
    try {
      super.onInflate(activity, attrs, savedInstanceState);
      // Layout-inflated fragments give the delegate its activity here as well as in onAttach.
      FragmentLifecycleDelegate.attachActivity(delegate, activity);
      Bundle bundle = new Bundle();
      // A fresh empty Bundle is passed, and the layout attrs are not read into it.
      delegate.onInflate(activity, bundle, savedInstanceState);
    } finally {
      StrictMode.setThreadPolicy(old);
    }
  }

  @Override
  public void onLowMemory() {
    delegate.onLowMemory();
    super.onLowMemory();
  }

  @Override
  public void onPause() {
    delegate.onPause();
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    delegate.onResume();
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    ClassLoader classLoader = StreetViewPanoramaFragment.class.getClassLoader();
    // Same loader setup as on restore, applied before super and the delegate write into the
    // bundle.
    if (outState != null && classLoader != null) {
      outState.setClassLoader(classLoader);
    }
    super.onSaveInstanceState(outState);
    delegate.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
    delegate.onStart();
  }

  @Override
  public void onStop() {
    delegate.onStop();
    super.onStop();
  }

  @Override
  public void setArguments(@Nullable Bundle args) {
    super.setArguments(args);
  }
}
