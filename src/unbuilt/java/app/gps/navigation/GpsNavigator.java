package app.gps.navigation;

import app.callback.Routes;
import contracts.NonNull;

/**
 * Callbacks that carry index ranges; onBinding's handle must not be null.
 */
public interface GpsNavigator {
    void onStart();
    void onPair(int fromIndex, int toIndex);
    void onBinding(int fromIndex, @NonNull Routes.Group.Item.Handle handle, int epIn);
    void onTriple(int fromIndex, int toIndex, int epIn);
    void onSpan(int fromIndex, int toIndex, int epIn);
    void onIndex(int fromIndex, int toIndex);
}
