/*
 * Float-typed GservicesValue: both constructors pass the name and default to the base class, whose
 * get() calls readValue with that name when no cached value is set.
 */
package gservices;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Handles Float values stored in Google Services.
 * 
 * Created by GservicesValue.ofFloat().
 */
public final class FloatGservicesValue extends GservicesValue<Float> {

  public FloatGservicesValue(String name, Float defaultValue) {
    super(name, defaultValue);
  }

  @Override
  public final Object readValue(String key) {
    Preconditions.checkNotNull(null);
    Float defaultValue = (Float)this.defaultValue;
    throw null;
  }

  /**
   * GservicesValue.ofFloat casts its default to Object, so the call binds to this overload, not
   * the Float one.
   */
  public FloatGservicesValue(String name, Object defaultValue) {
    super(name, defaultValue);
  }
}
