package location.internal;

import java.util.concurrent.Executor;

import exec.DirectExecutor;

/**
 * Static access to a shared {@link Executor}.
 */
public final class LocationExecutors {

  /** Returns the shared {@link DirectExecutor} instance. */
  public static Executor getExecutor() {
    // Tasks run on the calling thread.
    return DirectExecutor.INSTANCE;
  }

}
