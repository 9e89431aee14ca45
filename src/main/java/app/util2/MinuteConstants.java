package app.util2;

/**
 * Minutes constants.
 */
public final class MinuteConstants {
    /**
     * The number of seconds per minute
     */
    public static final int SECONDS_PER_MINUTE = 60;
}
