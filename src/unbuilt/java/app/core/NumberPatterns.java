package app.core;

public final class NumberPatterns {

    /**
     * Always shows two decimals, for example 1234.5 becomes "1,234.50".
     */
    @ux0.l_2
    public static final String FIXED_TWO_DECIMALS = "###,###,###,##0.00";
    @ux0.l_2
    public static final String GROUPED_OPTIONAL_DECIMALS = "###,###,###,###.##";
}
