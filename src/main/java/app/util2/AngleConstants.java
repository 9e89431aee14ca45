package app.util2;

/**
 * Angles.
 */
public final class AngleConstants {
    /**
     * Right angle in degrees
     */
    public static final int RIGHT_ANGLE = 90;
}
