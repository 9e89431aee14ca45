/*
 * Callback contract with one method that takes no arguments and returns nothing; implementers
 * supply the reaction.
 */
package app.callbacks;

public interface ActionCallback {
  void onAction();
}
