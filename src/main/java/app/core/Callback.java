/*
 * Single-method callback: onDone takes no arguments and returns nothing.
 */
package app.core;

public interface Callback {
    void onDone();
}
