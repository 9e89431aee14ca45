/*
 * Integer constants and one shared array holding them as 6, 4, 7, filled once when the class
 * loads.
 */
package app.midazo.repository;

import org.jetbrains.annotations.NotNull;

public final class MidaZoConstants {
    public static final int FOUR = 4;

    @NotNull
    public static final Integer[] VALUES;
    public static final int SEVEN = 7;
    public static final int SIX = 6;

    static {
        VALUES = new Integer[]{Integer.valueOf(SIX), 4, Integer.valueOf(SEVEN)};
    }

    /**
     * Returns the shared array itself, so a write into it is seen by every caller.
     */
    public static final Integer[] getValues() {
        return VALUES;
    }
}
