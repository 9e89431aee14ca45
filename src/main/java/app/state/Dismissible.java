/*
 * Contract pairing a dismiss action with a query of dismissed state.
 */
package app.state;

public interface Dismissible {
    boolean isDismissed();

    void dismiss();
}
