/*
 * Two callbacks that take no arguments and return nothing; nothing here fixes the order they are
 * called in.
 */
package callbacks;

public interface ActionCallbacks {
    void onFirst();
    void onSecond();
}
