package app.util2;

/**
 * Size constants.
 */
public final class SizeConstants {
    /**
     * The number of bytes in a kilobyte
     */
    public static final int BYTES_PER_KIB = 1024;
    /**
     * The number of seconds per minute
     */
    public static final int SECONDS_PER_MINUTE = 60;
    /**
     * The number of seconds per hour
     */
    public static final int SECONDS_PER_HOUR = 3600;
}
