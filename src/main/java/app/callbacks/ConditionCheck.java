/*
 * Contract with one boolean query, letting callers ask an implementer whether it is enabled.
 */
package app.callbacks;

public interface ConditionCheck {
  boolean isEnabled();
}
