/*
 * Integer-typed GservicesValue: both constructors pass the name and default to the base class,
 * whose get() calls readValue with that name when no cached value is set.
 */
package gservices;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Handles Integer values stored in Google Services.
 * 
 * Created by GservicesValue.ofInteger().
 */
public final class IntegerGservicesValue extends GservicesValue<Integer> {

  public IntegerGservicesValue(String name, Integer defaultValue) {
    super(name, defaultValue);
  }

  @Override
  public final Object readValue(String key) {
    Preconditions.checkNotNull(null);
    Integer defaultValue = (Integer)this.defaultValue;
    throw null;
  }

  /**
   * GservicesValue.ofInteger casts its default to Object, so the call binds to this overload, not
   * the Integer one.
   */
  public IntegerGservicesValue(String name, Object defaultValue) {
    super(name, defaultValue);
  }
}
