package app.toggle;

import androidx.annotation.MainThread;

/**
 * Controls the active state of a feature or component.
 */
public interface Switchable {

    /**
     * Returns {@code true} if the feature or component is active.
     *
     * @return {@code true} if active
     */
    boolean isActive();

    /**
     * Requests the feature or component to shut down.
     */
    void shutdown();

    /**
     * Callback interface to be notified when the switchable state changes.
     */
    interface SwitchableListener {

        /**
         * Called when the switchable state has changed.
         *
         * @param shouldBeActive the new state
         */
        @MainThread
        void onChanged(boolean shouldBeActive);
    }
}
