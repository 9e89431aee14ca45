package chat.model2;

import java.util.Locale;

/** Supplies a value for a given locale. */
public interface LocalizedProvider<TYPE> {
  /**
   * Returns the value that belongs to the given locale.
   */
  TYPE localize(Locale locale);
}
