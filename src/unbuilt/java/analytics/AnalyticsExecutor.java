/*
 * Single-worker thread pool that wraps each submitted task before handing it to the standard
 * executor.
 */
package analytics;

import com.google.android.gms.internal.measurement.q1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AnalyticsExecutor extends ThreadPoolExecutor {
  public AnalyticsExecutor(FirebaseAnalytics firebaseAnalytics, int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue blockingQueue) {
    // Whatever sizes are passed, the pool has zero core threads, at most one worker, and a
    // keep-alive of 30 in the given unit.
    super(0, 1, 30, timeUnit, blockingQueue);
  }

  @Override
  public final void execute(Runnable runnable) {
    // Each runnable is passed through q1_2.a().Q, and the pool queues what that returns.
    super.execute(q1_2.a().Q(runnable));
  }
}
