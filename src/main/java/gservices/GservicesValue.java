package gservices;

import android.os.Binder;
import android.os.StrictMode;
import android.util.Log;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.errorprone.annotations.InlineMe;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Base class for a Google Services value with a default value and a test override.
 *
 * @param <T> the type of the value.
 */
@KeepForSdk
public abstract class GservicesValue<T> {

  /** Lock object for the shared state. */
  public static final Object LOCK = new Object();

  /** The name under which this value is stored. */
  @NonNull public final String name;

  /** The default value. */
  @NonNull public final Object defaultValue;

  /** The cached value returned by {@link #get()}, or null if none. */
  @Nullable public Object cachedValue = null;

  public GservicesValue(@NonNull String name, @NonNull Object defaultValue) {
    this.name = name;
    this.defaultValue = defaultValue;
  }

  /** Always returns false. */
  @KeepForSdk
  public static boolean isTestOverride() {
    // Takes the lock so callers still wait for any holder before getting false.
    synchronized (LOCK) {
      return false;
    }
  }

  /** Returns {@link GservicesValue} with given name and {@link Float} value. */
  @NonNull
  @KeepForSdk
  public static GservicesValue<Float> ofFloat(
      @NonNull String name, @NonNull Float value) {
    return new FloatGservicesValue(name, (Object) value);
  }

  /** Returns {@link GservicesValue} with given name and {@link Integer} value. */
  @NonNull
  @KeepForSdk
  public static GservicesValue<Integer> ofInteger(
      @NonNull String name, @NonNull Integer value) {
    return new IntegerGservicesValue(name, (Object) value);
  }

  /** Returns {@link GservicesValue} with given name and {@link Long} value. */
  @NonNull
  @KeepForSdk
  public static GservicesValue<Long> ofLong(@NonNull String name, @NonNull Long value) {
    return new LongGservicesValue(name, (Object) value);
  }

  /** Returns {@link GservicesValue} with given name and {@link String} value. */
  @NonNull
  @KeepForSdk
  public static GservicesValue<String> ofString(
      @NonNull String name, @NonNull String value) {
    return new StringGservicesValue(name, (Object) value);
  }

  /** Returns {@link GservicesValue} with given name and {@link Boolean} value. */
  @NonNull
  @KeepForSdk
  public static GservicesValue<Boolean> ofBoolean(@NonNull String name, boolean value) {
    return new BooleanGservicesValue(name, (Object) Boolean.valueOf(value));
  }

  @NonNull
  public abstract Object readValue(@NonNull String key);

  /**
   * Returns the cached value if set, otherwise reads the value with disk reads allowed on this
   * thread.
   */
  @NonNull
  @KeepForSdk
  public final T get() {
    // A non-null cache short-circuits the read, so a test override set by setOverride wins until
    // cleared.
    @SuppressWarnings("unchecked")
    T value = (T) cachedValue;
    if (value != null) {
      return value;
    }

    // readValue may touch disk; the old policy is restored in the finally block on every path.
    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
    // Empty critical sections: they only wait until the lock is free.
    synchronized (LOCK) {
    }
    synchronized (LOCK) {
    }
    try {
      // A null result is returned as is and not cached, so each later call reads again.
      value = (T) readValue(name);
    } catch (SecurityException ignore) {
      // Retry with the calling identity cleared.
      long token = Binder.clearCallingIdentity();
      try {
        value = (T) readValue(name);
      } finally {
        Binder.restoreCallingIdentity(token);
      }
    } finally {
      StrictMode.setThreadPolicy(oldPolicy);
    }

    return value;
  }

  /** @deprecated Use {@link #get()}. */
  @Deprecated
  @InlineMe(replacement = "this.get()")
  @NonNull
  @KeepForSdk
  public final T getDeprecated() {
    return get();
  }

  /**
   * Overrides the value returned by {@link #get()}.
   *
   * @param value intended value.
   */
  @VisibleForTesting
  @KeepForSdk
  public void setOverride(@NonNull T value) {
    // Sets the cache directly, so get() returns this value without calling readValue.
    Log.w(
        "GservicesValue",
        "GservicesValue.override(): test should probably call initForTests() first");
    this.cachedValue = value;
    // Empty critical section: it only waits until the lock is free.
    synchronized (LOCK) {
      synchronized (LOCK) {
      }
    }
  }

  /** Clears the overridden value. */
  @VisibleForTesting
  @KeepForSdk
  public void clearOverride() {
    // After clearing, get() falls back to readValue on the next call.
    this.cachedValue = null;
  }
}
