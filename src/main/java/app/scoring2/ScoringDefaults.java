/*
 * Holds a single constant, DEFAULT_COUNT, set to 4.
 */
package app.scoring2;

public final class ScoringDefaults {
    public static final int DEFAULT_COUNT = 4;
}
