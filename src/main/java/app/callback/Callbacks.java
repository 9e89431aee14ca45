/*
 * Declares the two outcomes a caller can report back to a listener: rejection or acceptance.
 */
package app.callback;

public interface Callbacks {
    void onReject();
    void onAccept();
}
