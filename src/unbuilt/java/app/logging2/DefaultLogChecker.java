/*
 * Answers every level-and-tag check by delegating to Analytics.isLoggable unchanged.
 */
package app.logging2;

public final class DefaultLogChecker implements LogChecker {

    @Override
    public final boolean isLoggable(final Level2 level, final String tag) {
        return Analytics.isLoggable(level, tag);
    }
}
