/*
 * Long-typed GservicesValue: both constructors pass the name and default to the base class, whose
 * get() calls readValue with that name when no cached value is set.
 */
package gservices;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Handles Long values stored in Google Services.
 * 
 * Created by GservicesValue.ofLong().
 */
public final class LongGservicesValue extends GservicesValue<Long> {

  public LongGservicesValue(String name, Long defaultValue) {
    super(name, defaultValue);
  }

  @Override
  public final Object readValue(String key) {
    Preconditions.checkNotNull(null);
    Long defaultValue = (Long)this.defaultValue;
    throw null;
  }

  /**
   * GservicesValue.ofLong casts its default to Object, so the call binds to this overload, not the
   * Long one.
   */
  public LongGservicesValue(String name, Object defaultValue) {
    super(name, defaultValue);
  }
}
