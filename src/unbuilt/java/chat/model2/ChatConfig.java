/*
 * Declares read access to enablement flags, millisecond timings, an Analytics settings object and
 * a last-updated value.
 */
package chat.model2;

public interface ChatConfig {
  boolean isEnabled();
  boolean isVisible();
  long getTimeoutMillis();
  long getDelayMillis(int timesDisplayed);
  Analytics getSettings();
  long getLastUpdated();
}
