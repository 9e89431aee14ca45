package app.network;

import androidx.annotation.MainThread;

/**
 * Callback invoked on the main thread with a new value.
 */
public interface ValueCallback<T> {
    /**
     * Implementations may touch UI state because the call happens on the main thread.
     */
    @MainThread
    void onValue(T value);
}
