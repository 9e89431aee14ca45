package app.core;

public final class DateFormats {

    @ux0.l_2
    public static final String AM_PM_MARKER = "a";
    @ux0.l_2
    public static final String DATE = "yyyy-MM-dd";
    /**
     * This is the default pattern used by the TimeFormatter and parse bridges.
     */
    @ux0.l_2
    public static final String DATE_TIME_MINUTE = "yyyy-MM-dd HH:mm";
    @ux0.l_2
    public static final String HOUR = "h";
    /**
     * Capital Y is the week-based year, so dates near year boundaries can show the neighbouring
     * year.
     */
    @ux0.l_2
    public static final String ISO_DATE_TIME = "YYYY-MM-dd'T'HH:mm:ss";
    @ux0.l_2
    public static final String MINUTE = "mm";
    @ux0.l_2
    public static final String MONTH_DAY = "MMM dd";
    @ux0.l_2
    public static final String MONTH_DAY_SHORT_YEAR = "MMM dd, yy";
    @ux0.l_2
    public static final String MONTH_DAY_YEAR = "MMM dd, yyyy";
    @ux0.l_2
    public static final String MONTH_DAY_YEAR_AT_TIME = "MMM dd, yyyy 'at' h:mm a";
    /**
     * This also uses week-based YYYY, unlike MONTH_DAY_YEAR_AT_TIME, which uses calendar yyyy.
     */
    @ux0.l_2
    public static final String MONTH_DAY_YEAR_AT_TIME_ZONE = "MMM dd, YYYY 'at' h:mm a z";
    @ux0.l_2
    public static final String MONTH_DAY_YEAR_TIME = "MMM dd, yyyy h:mm a";
    @ux0.l_2
    public static final String TIME = "h:mm";
    @ux0.l_2
    public static final String TIME_AMPM = "h:mm a";
    @ux0.l_2
    public static final String TIME_MONTH_DAY = "h:mm a, MMMM dd";
    @ux0.l_2
    public static final String TIME_MONTH_DAY_YEAR = "h:mm a, MMMM dd, yyyy";
    /**
     * Zone id string, not a date pattern.
     */
    @ux0.l_2
    public static final String UTC_ZONE = "UTC";
    @ux0.l_2
    public static final String WEEKDAY_DAY_MONTH = "EEE, MMM dd";
}
