/*
 * Declares time and date helpers over epoch milliseconds. They format to strings with an explicit
 * zone, the system zone or an Android Context, and parse strings back to epochs. They also answer
 * day-boundary and calendar checks and return zone-related CalendarDay values. Zone-taking methods
 * receive the zone as a String. The nested Defaults class supplies omitted arguments and forwards
 * to the given instance, so every optional pattern falls back to "yyyy-MM-dd HH:mm", the same text
 * as DateFormats.DATE_TIME_MINUTE.
 */
package app.core;

import android.content.Context;

import java.util.List;

public interface TimeFormatter {

    @org.jetbrains.annotations.NotNull
    String formatRemainingTime(long remaining, boolean useSecondsInMinutes, boolean omitMinutesWhenHoursExist);

    @org.jetbrains.annotations.NotNull
    String formatElapsed(long timeMillis);

    @org.jetbrains.annotations.NotNull
    String formatZonedDateTime(long epochMillis, @org.jetbrains.annotations.NotNull String timeZone, @org.jetbrains.annotations.NotNull String format);

    @org.jetbrains.annotations.NotNull
    String formatSystemZonedDateTime(long epochMillis, @org.jetbrains.annotations.NotNull String format);

    @org.jetbrains.annotations.NotNull
    String formatTimeOnly(long epochMillis);

    @org.jetbrains.annotations.NotNull
    String formatDateOnly(long epochMillis);

    @org.jetbrains.annotations.NotNull
    String formatLocalized(@org.jetbrains.annotations.NotNull Context context, long millis);

    @org.jetbrains.annotations.NotNull
    CalendarDay parseZone(long epochMillis, @org.jetbrains.annotations.NotNull String timeZone);

    @org.jetbrains.annotations.NotNull
    List<CalendarDay> listZones(int count, @org.jetbrains.annotations.NotNull String timeZone);

    /**
     * Unlike the zoned methods, this method and the day checks below take no zone argument.
     */
    long getStartOfDay(long millis);

    long getEndOfDay(long millis);

    boolean isSameDay(long first, long second);

    boolean isToday(long millis);

    boolean isWeekend(long millis);

    boolean isPast(long timeMillis);

    int getOffsetHours(long timeMillis, @org.jetbrains.annotations.NotNull String timeZone);

    int getDayOfWeek(long timeMillis, @org.jetbrains.annotations.NotNull String timeZone);

    long getEpochOf(int zoneIndex, int hour);

    long getDifference(long first, long second);

    long getCurrentEpoch();

    long parseZonedDateTime(@org.jetbrains.annotations.NotNull String input, @org.jetbrains.annotations.NotNull String timeZone, @org.jetbrains.annotations.NotNull String pattern);

    long parseSystemDateTime(@org.jetbrains.annotations.NotNull String input, @org.jetbrains.annotations.NotNull String pattern);

    @org.jetbrains.annotations.NotNull
    String getSystemZoneId();

    /**
     * timeZone may be null, and it is null whenever a caller omits it through Defaults.
     */
    long getCurrentDayEpoch(@org.jetbrains.annotations.Nullable String timeZone);


    // Default-argument bridges: each set bit in defaultMask makes the matching argument take its default.
    public static final class Defaults {

        /**
         * Bits follow parameter order after the receiver: 1 is remaining, 2 is useSecondsInMinutes
         * and 4 is omitMinutesWhenHoursExist. With mask 6 both booleans are replaced, so the call
         * becomes formatRemainingTime(remaining, true, false). The remaining argument itself has
         * no default.
         */
        public static String formatRemainingTime$default(TimeFormatter timeFormatter, long remaining, boolean useSecondsInMinutes, boolean omitMinutesWhenHoursExist, int defaultMask, Object obj) {
            // A non-null trailing argument marks a super call, which every bridge here rejects
            // before touching any argument.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: formatRemainingTime");
            }
            if ((defaultMask & 2) != 0) {
                useSecondsInMinutes = true;
            }
            if ((defaultMask & 4) != 0) {
                omitMinutesWhenHoursExist = false;
            }
            return timeFormatter.formatRemainingTime(remaining, useSecondsInMinutes, omitMinutesWhenHoursExist);
        }

        /**
         * Mask bit 2 is format, the second parameter, and it falls back to a pattern with a
         * 24-hour clock and no seconds.
         */
        public static String formatSystemZonedDateTime$default(TimeFormatter timeFormatter, long epochMillis, String format, int defaultMask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: formatSystemZonedDateTime");
            }
            if ((defaultMask & 2) != 0) {
                format = "yyyy-MM-dd HH:mm";
            }
            return timeFormatter.formatSystemZonedDateTime(epochMillis, format);
        }

        /**
         * Here format is the third parameter, so bit 4 selects it, while timeZone (bit 2) has no
         * default and must be given.
         */
        public static String formatZonedDateTime$default(TimeFormatter timeFormatter, long epochMillis, String timeZone, String format, int defaultMask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: formatZonedDateTime");
            }
            if ((defaultMask & 4) != 0) {
                format = "yyyy-MM-dd HH:mm";
            }
            return timeFormatter.formatZonedDateTime(epochMillis, timeZone, format);
        }

        /**
         * timeZone is the first parameter, so bit 1 sets it to null and the implementation
         * receives null rather than a zone string.
         */
        public static long getCurrentDayEpoch$default(TimeFormatter timeFormatter, String timeZone, int defaultMask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCurrentDayEpoch");
            }
            if ((defaultMask & 1) != 0) {
                timeZone = null;
            }
            return timeFormatter.getCurrentDayEpoch(timeZone);
        }

        /**
         * Bit 2 defaults pattern to the same text the formatting bridges use.
         */
        public static long parseSystemDateTime$default(TimeFormatter timeFormatter, String input, String pattern, int defaultMask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: parseSystemDateTime");
            }
            if ((defaultMask & 2) != 0) {
                pattern = "yyyy-MM-dd HH:mm";
            }
            return timeFormatter.parseSystemDateTime(input, pattern);
        }

        /**
         * Bit 4 defaults pattern, the third parameter; input and timeZone have no defaults.
         */
        public static long parseZonedDateTime$default(TimeFormatter timeFormatter, String input, String timeZone, String pattern, int defaultMask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: parseZonedDateTime");
            }
            if ((defaultMask & 4) != 0) {
                pattern = "yyyy-MM-dd HH:mm";
            }
            return timeFormatter.parseZonedDateTime(input, timeZone, pattern);
        }
    }
}
