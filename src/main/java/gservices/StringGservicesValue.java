/*
 * String-typed GservicesValue: both constructors pass the name and default to the base class,
 * whose get() calls readValue with that name when no cached value is set.
 */
package gservices;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Handles String values stored in Google Services.
 * 
 * Created by GservicesValue.ofString().
 */
public final class StringGservicesValue extends GservicesValue<String> {

  public StringGservicesValue(String name, String defaultValue) {
    super(name, defaultValue);
  }

  @Override
  public final Object readValue(String key) {
    Preconditions.checkNotNull(null);

    String defaultValue = (String)this.defaultValue;

    throw null;
  }

  /**
   * GservicesValue.ofString casts its default to Object, so the call binds to this overload, not
   * the String one.
   */
  public StringGservicesValue(String name, Object defaultValue) {
    super(name, defaultValue);
  }
}
