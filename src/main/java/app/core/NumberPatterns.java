/*
 * Two grouped decimal patterns: one always shows two decimals, the other shows at most two.
 */
package app.core;

import org.jetbrains.annotations.NotNull;

public final class NumberPatterns {

    @NotNull
    public static final String FIXED_TWO_DECIMALS = "###,###,###,##0.00";
    @NotNull
    public static final String GROUPED_OPTIONAL_DECIMALS = "###,###,###,###.##";
}
