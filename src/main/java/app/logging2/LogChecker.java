package app.logging2;

import androidx.annotation.NonNull;

/**
 * Determines whether a log line with particular characteristics should be logged.
 */
public interface LogChecker {
    /**
     * Decides per level and tag whether a log line is emitted at all.
     */
    boolean isLoggable(@NonNull Level2 level, @NonNull String tag);
}
