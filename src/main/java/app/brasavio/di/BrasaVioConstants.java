/*
 * Holds a shared sentinel value, -1, used where no valid index exists.
 */
package app.brasavio.di;

public final class BrasaVioConstants {
    public static final int NO_INDEX = -1;
}
