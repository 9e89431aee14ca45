package app.core;

import app.plurals.PluralStrings;

public interface NumberFormatter {

    @ux0.l_2
    String formatQuantity(int quantity, @ux0.l_2 PluralStrings quantityPlurals);

    @ux0.l_2
    String format(double value, boolean groupThousands);

    @ux0.l_2
    String formatCompact(double value);

    @ux0.l_2
    String formatCount(int count, @ux0.l_2 PluralStrings labels);

    /**
     * The defaultValue is used when the string cannot be parsed as a number.
     */
    double parseDouble(@ux0.l_2 String value, double defaultValue);

    // Default-argument bridges: each set bit in defaultMask makes the matching argument take its default.
    public static final class Defaults {

        /**
         * A non-null obj marks a super call, which is rejected before any default is applied.
         */
        public static String format$default(NumberFormatter numberFormatter, double value, boolean groupThousands, int defaultMask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: format");
            }
            // Bit 2 is groupThousands, and by default it is off.
            if ((defaultMask & 2) != 0) {
                groupThousands = false;
            }
            return numberFormatter.format(value, groupThousands);
        }

        public static double parseDouble$default(NumberFormatter numberFormatter, String value, double defaultValue, int defaultMask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: parseDouble");
            }
            // Bit 2 is defaultValue, and 0.0 is returned as the fallback when no other value is
            // given.
            if ((defaultMask & 2) != 0) {
                defaultValue = 0.0d;
            }
            return numberFormatter.parseDouble(value, defaultValue);
        }
    }
}
