package gservices;

import common.Checks;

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
    // As written, readValue always throws, so get() never returns a read value for this type.
    Checks.checkNotNull(null);
    Long defaultValue = (Long)this.defaultValue;
    throw null;
  }

  public LongGservicesValue(String name, Object defaultValue) {
    super(name, defaultValue);
  }
}
