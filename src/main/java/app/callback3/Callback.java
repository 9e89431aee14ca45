/*
 * Declares one no-argument, no-result method, onUpdate, for implementers to supply.
 */
package app.callback3;

public interface Callback {

  public void onUpdate();
}
