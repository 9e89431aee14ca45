package app.sdk;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Interface for predicates
 *
 * @param <T> The type of the instance for which the predicate is applied.
 */
@KeepForSdk
public interface Predicate<T> {

  /**
   * Returns the result of applying the predicate to {@code instance}.
   */
  @KeepForSdk
  boolean apply(@NonNull T instance);
}
