package dashedborder;

/**
 * Defines key timing constants.
 */
public final class TimingConstants {
    /**
     * A delay of 300 milliseconds, held as a long.
     */
    public static final long DELAY_MS = 300L;
}
