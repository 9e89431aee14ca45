/*
 * Collects shared date and time pattern strings in the letter syntax of Java date formatters, plus
 * one zone id. The class declares only constants.
 */
package app.core;

import org.jetbrains.annotations.NotNull;

public final class DateFormats {

    @NotNull
    public static final String AM_PM_MARKER = "a";
    @NotNull
    public static final String DATE = "yyyy-MM-dd";
    /**
     * Uses HH, the 0-23 hour, so it needs no am/pm marker. TimeFormatter.Defaults falls back to
     * this same text, written there as a literal.
     */
    @NotNull
    public static final String DATE_TIME_MINUTE = "yyyy-MM-dd HH:mm";
    /**
     * Lowercase h is the 1-12 clock hour, so on its own it is ambiguous without AM_PM_MARKER.
     */
    @NotNull
    public static final String HOUR = "h";
    /**
     * Lowercase y is the calendar year, so dates near year boundaries show their own year.
     */
    @NotNull
    public static final String ISO_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";
    @NotNull
    public static final String MINUTE = "mm";
    @NotNull
    public static final String MONTH_DAY = "MMM dd";
    /**
     * yy keeps only the last two digits of the year.
     */
    @NotNull
    public static final String MONTH_DAY_SHORT_YEAR = "MMM dd, yy";
    @NotNull
    public static final String MONTH_DAY_YEAR = "MMM dd, yyyy";
    @NotNull
    public static final String MONTH_DAY_YEAR_AT_TIME = "MMM dd, yyyy 'at' h:mm a";
    /**
     * This also uses calendar yyyy, like MONTH_DAY_YEAR_AT_TIME.
     */
    @NotNull
    public static final String MONTH_DAY_YEAR_AT_TIME_ZONE = "MMM dd, yyyy 'at' h:mm a z";
    @NotNull
    public static final String MONTH_DAY_YEAR_TIME = "MMM dd, yyyy h:mm a";
    @NotNull
    public static final String TIME = "h:mm";
    @NotNull
    public static final String TIME_AMPM = "h:mm a";
    /**
     * MMMM gives the full month name, where MMM in the other patterns gives the short form.
     */
    @NotNull
    public static final String TIME_MONTH_DAY = "h:mm a, MMMM dd";
    @NotNull
    public static final String TIME_MONTH_DAY_YEAR = "h:mm a, MMMM dd, yyyy";
    @NotNull
    public static final String UTC_ZONE = "UTC";
    @NotNull
    public static final String WEEKDAY_DAY_MONTH = "EEE, MMM dd";
}
