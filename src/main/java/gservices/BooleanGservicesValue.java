/*
 * Boolean-typed GservicesValue: both constructors pass the name and default to the base class,
 * whose get() calls readValue with that name when no cached value is set.
 */
package gservices;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Handles Boolean values stored in Google Services.
 *
 * Created by GservicesValue.ofBoolean().
 */
public final class BooleanGservicesValue extends GservicesValue<Boolean> {

  public BooleanGservicesValue(String name, Boolean defaultValue) {
    super(name, defaultValue);
  }

  @Override
  public final Object readValue(String key) {
    Preconditions.checkNotNull(null);
    Boolean defaultValue = (Boolean)this.defaultValue;
    throw null;
  }

  /**
   * GservicesValue.ofBoolean casts its boxed default to Object, so the call binds to this
   * overload, not the Boolean one.
   */
  public BooleanGservicesValue(String name, Object defaultValue) {
    super(name, defaultValue);
  }
}
