package app.lifecycle;

import androidx.lifecycle.m_2;

public interface AppLifecycleObserver extends m_2 {
    /**
     * Reports how long the session has lasted as a long value.
     */
    long getSessionDuration();
}
