/*
 * Callable that returns the result of T() on the a field of the given FirebaseAnalytics instance,
 * so that read can run on an executor. The result may be null, and anything T() throws reaches
 * whoever calls call.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

import androidx.annotation.Nullable;

public final class AppInstanceIdCallable implements Callable {

  public final FirebaseAnalytics analytics;

  public AppInstanceIdCallable(FirebaseAnalytics firebaseAnalytics) {
    this.analytics = firebaseAnalytics;
  }

  @Override
  @Nullable
  public final Object call() throws Exception {
    return this.analytics.a.T();
  }
}
