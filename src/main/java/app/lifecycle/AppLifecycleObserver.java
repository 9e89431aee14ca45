/*
 * A lifecycle observer contract that also reports a session duration as a long.
 */
package app.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface AppLifecycleObserver extends DefaultLifecycleObserver {
    long getSessionDuration();
}
