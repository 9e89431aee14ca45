/*
 * Declares number formatting and parsing: quantities and counts with a QuantityUnit, doubles with
 * optional thousands grouping, compact and percent forms, and a string parse with a fallback
 * value. Defaults fills in omitted arguments, then forwards to the instance passed in.
 */
package app.core;

import org.jetbrains.annotations.NotNull;
import units.QuantityUnit;

public interface NumberFormatter {

    @NotNull
    String formatQuantity(int quantity, @NotNull QuantityUnit quantityPlurals);

    @NotNull
    String format2(double value, boolean groupThousands);

    @NotNull
    String formatCompact(double value);

    @NotNull
    String formatCount(int count, @NotNull QuantityUnit labels);

    double parseDoubleOrDefault(@NotNull String value, double defaultValue);

    /** The value as a percentage, e.g. 15.0 gives "15%"; trimZeros as for format2. */
    @NotNull
    String formatPercent(double value, boolean trimZeros);

    // Default-argument bridges: each set bit in defaultMask makes the matching argument take its default.
    public static final class Defaults {

        /**
         * Bit value 2 is the second argument, so a mask of 2 turns format$default(f, 3.5, true, 2,
         * null) into f.format2(3.5, false). The value argument has no default.
         */
        public static String format$default(NumberFormatter numberFormatter, double value, boolean groupThousands, int defaultMask, Object obj) {
            // A non-null trailing argument is rejected before any argument is defaulted.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: format");
            }
            if ((defaultMask & 2) != 0) {
                groupThousands = false;
            }
            return numberFormatter.format2(value, groupThousands);
        }

        public static double parseDouble$default(NumberFormatter numberFormatter, String value, double defaultValue, int defaultMask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: parseDouble");
            }
            // Mask bit 2 replaces defaultValue with 0.0, so an omitted fallback becomes
            // parseDoubleOrDefault(value, 0.0).
            if ((defaultMask & 2) != 0) {
                defaultValue = 0.0d;
            }
            return numberFormatter.parseDoubleOrDefault(value, defaultValue);
        }
    }
}
