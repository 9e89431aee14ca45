/*
 * Implements TimeFormatter with java.time and Android DateUtils: it turns epoch seconds into text
 * and back, finds calendar-day boundaries and builds short duration strings. Most zone work goes
 * through three private helpers. toZoneId turns an id into a ZoneId with a fallback, currentOffset
 * takes the zone's offset at this moment, and atZone builds a ZonedDateTime from epoch seconds.
 * Because currentOffset uses Instant.now(), a date on the other side of a daylight-saving change
 * is still read with today's offset. Several methods catch DateTimeException or its parse subtype,
 * log it through AppLogger and return 0, an empty string or false.
 */
package app.core

import android.content.Context
import android.text.format.DateUtils
import java.time.DateTimeException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logging.AppLogger
import kotlin.math.abs

class DateUtilsImpl @Inject constructor() : TimeFormatter {

    /**
     * Epoch seconds become millis. The text is relative down to one-second resolution, switches to
     * an absolute date once the time is more than a week away, and always includes the time of
     * day.
     */
    override fun formatLocalized(context: Context, epochSeconds: Long): String {
        return DateUtils.getRelativeDateTimeString(
            context,
            TimeUnit.SECONDS.toMillis(epochSeconds),
            DateUtils.SECOND_IN_MILLIS,
            DateUtils.WEEK_IN_MILLIS,
            DateUtils.FORMAT_SHOW_TIME
        ).toString()
    }

    /**
     * The span is measured from the current moment, such as "in 2 hours" or "3 days ago".
     */
    override fun formatElapsed(epochSeconds: Long): String {
        return DateUtils.getRelativeTimeSpanString(TimeUnit.SECONDS.toMillis(epochSeconds)).toString()
    }

    /**
     * Returns count + 1 days because the range 0..count is inclusive. Count 2 gives today,
     * tomorrow and the day after, each from midnight in the zone, and a negative count gives an
     * empty list. An unknown timezone falls back to UTC, and every entry's timestamp uses the
     * offset in force now.
     */
    override fun listZones(
        count: Int,
        timezone: String,
    ): List<CalendarDay> {
        val zoneId = timezone.toZoneId()
        val offset = zoneId.currentOffset()
        val date = LocalDateTime.now(zoneId).truncatedTo(ChronoUnit.DAYS)
        return (0L..count).map { day ->
            date.plusDays(day).run {
                CalendarDay(
                    timestamp = toEpochSecond(offset),
                    month = month.getDisplayName(TextStyle.SHORT, Locale.US),
                    shortDayOfWeek = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US),
                    dayOfWeek = dayOfWeek.getDisplayName(TextStyle.FULL, Locale.US),
                    dayOfMonth = dayOfMonth
                )
            }
        }
    }

    override fun formatZonedDateTime(
        epochSeconds: Long,
        timezone: String,
        format: String
    ): String {
        // Only DateTimeException is caught; it is logged and an empty string is returned.
        return try {
            epochSeconds.atZone(timezone.toZoneId()).format(DateTimeFormatter.ofPattern(format, Locale.US))
        } catch (e: DateTimeException) {
            AppLogger.error(e)
            ""
        }
    }

    /**
     * Minutes are not capped at 59: 125 gives 02:05 and 3725 gives 62:05.
     */
    override fun formatDateOnly(seconds: Long): String {
        // Format: mm:ss, both parts zero-padded
        val minutes = if (seconds >= 60) seconds / 60 else 0L
        val remainingSeconds = seconds - (minutes * 60)

        return Formatter().format("%1\$02d:%2\$02d", minutes, remainingSeconds).toString()
    }

    /**
     * Reads epochSeconds as local time at the system zone's current offset, with any text in the
     * pattern rendered in US English.
     */
    override fun formatSystemZonedDateTime(
        epochSeconds: Long,
        format: String
    ): String {
        return try {
            LocalDateTime.ofEpochSecond(epochSeconds, 0, ZoneId.systemDefault().currentOffset()).run {
                format(DateTimeFormatter.ofPattern(format, Locale.US))
            }
        } catch (e: DateTimeException) {
            AppLogger.error(e)
            ""
        }
    }

    /**
     * LocalDateTime.parse needs both date and time fields, so a pattern without time fields also
     * fails; any parse failure is logged and returns 0.
     */
    override fun parseSystemDateTime(dateTime: String, format: String): Long {
        return try {
            val formatter = DateTimeFormatter.ofPattern(format, Locale.US)
            val localDateTime = LocalDateTime.parse(dateTime, formatter)
            val offset = ZoneId.systemDefault().currentOffset()
            localDateTime.toEpochSecond(offset)
        } catch (e: DateTimeParseException) {
            AppLogger.error(e)
            0L
        }
    }

    /**
     * Catch order matters: a parse failure returns 0 directly, while any other exception retries
     * the same text in the system zone through parseSystemDateTime. An unknown timezone reaches
     * neither branch, because toZoneId already swaps in UTC.
     */
    override fun parseZonedDateTime(dateTime: String, timezone: String, format: String): Long {
        return try {
            val formatter = DateTimeFormatter.ofPattern(format, Locale.US)
            val timezoneO = timezone.toZoneId()
            val localDateTime = LocalDateTime.parse(dateTime, formatter)
            localDateTime.toEpochSecond(timezoneO.currentOffset())
        } catch (e: DateTimeParseException) {
            AppLogger.error(e)
            0L
        } catch (e: Exception) {
            AppLogger.error(e)
            parseSystemDateTime(dateTime, format)
        }
    }

    override fun getCurrentEpoch(): Long {
        return ZonedDateTime.now().toEpochSecond()
    }

    /**
     * A null timezone and an unknown one both resolve to the system zone here, while the other
     * methods fall back to UTC.
     */
    override fun getCurrentDayEpoch(timezone: String?): Long {
        val timezoneO =
            timezone?.toZoneId(ZoneId.systemDefault()) ?: ZoneId.systemDefault()
        // Midnight is taken from the local date in the requested zone, at the zone's current
        // offset.
        val date = LocalDateTime.now(timezoneO).truncatedTo(ChronoUnit.DAYS)
        return date.toEpochSecond(timezoneO.currentOffset())
    }

    /**
     * Returns today's midnight in the system zone moved forward by months, and zero gives today's
     * midnight. plusMonths clamps to the month's last day, so 1 month from 31 January lands on the
     * last day of February.
     */
    override fun getEndOfDay(months: Long): Long {
        return ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).plusMonths(months).toEpochSecond()
    }

    override fun isToday(epochSeconds: Long): Boolean {
        // Same calendar day as now
        return isSameDay(epochSeconds, getCurrentEpoch())
    }

    override fun isPast(epochSeconds: Long): Boolean {
        // Same calendar day as yesterday
        return isSameDay(epochSeconds, ZonedDateTime.now().minusDays(1).toEpochSecond())
    }

    /**
     * Both instants are read in the system zone and cut to midnight, and isEqual compares the
     * resulting instants, so two times on the same local date give true. Conversion errors are
     * logged and give false.
     */
    override fun isSameDay(first: Long, second: Long): Boolean {
        return try {
            val firstDate: ZonedDateTime = first.atZone()
                .truncatedTo(ChronoUnit.DAYS)
            val secondDate: ZonedDateTime = second.atZone()
                .truncatedTo(ChronoUnit.DAYS)
            firstDate.isEqual(secondDate)
        } catch (e: DateTimeException) {
            AppLogger.error(e)
            false
        }
    }

    /**
     * Compares today's system-zone midnight with the midnight of the day holding epochSeconds. The
     * result is true only when epochSeconds falls on an earlier calendar day: yesterday at 23:00
     * gives true, and today at 00:00 gives false because the values are equal.
     */
    override fun isWeekend(epochSeconds: Long): Boolean {
        return try {
            val today: Long = getCurrentDayEpoch(null)
            val tomorrow: ZonedDateTime = epochSeconds.atZone()
                .truncatedTo(ChronoUnit.DAYS)
            today > tomorrow.toEpochSecond()
        } catch (e: DateTimeException) {
            AppLogger.error(e)
            false
        }
    }

    /**
     * Gives whole days in either order, truncated, so 90,000 seconds apart gives 1.
     */
    override fun getDifference(from: Long, to: Long): Long {
        return TimeUnit.SECONDS.toDays(abs(to - from))
    }

    /**
     * Example: 90,061 s splits into d=1, h=1, m=1, s=1, giving "1d 1h 1m" with fullUnits or "1d
     * 1h" without. Zero or negative input gives 1m, and so does anything under a minute when
     * withSeconds is false.
     */
    override fun formatRemainingTime(
        seconds: Long,
        fullUnits: Boolean,
        withSeconds: Boolean
    ): String {
        if (seconds <= 0) return "1m"

        val day = 86_400L
        val hour = 3_600L
        val minute = 60L

        val d = seconds / day
        val rem = seconds % day
        val h = rem / hour
        val rem2 = rem % hour
        val m = rem2 / minute
        val s = rem2 % minute

        val dText = "${d}d"
        val hText = "${h}h"
        val mText = "${m}m"
        val sText = "${s}s"

        return when {
            d > 0 && h > 0 -> if (fullUnits) "$dText $hText $mText" else "$dText $hText"
            // With days present and zero hours, minutes are dropped as well: 86,460 s gives 1d.
            d > 0 -> dText
            // withSeconds adds seconds only after hours-with-minutes or after minutes; an exact
            // hour plus seconds, such as 3,605 s, gives 1h.
            h > 0 && m > 0 -> if (withSeconds) "$hText $mText $sText" else "$hText $mText"
            h > 0 -> hText
            m > 0 && s > 0 -> if (withSeconds) "$mText $sText" else "$mText"
            m > 0 -> mText
            withSeconds && s > 0 -> sText
            else -> "1m"
        }
    }

    /**
     * Returns midnight on the first of the month at the system zone's current offset. Month must
     * be 1..12; an invalid value is logged and yields 0.
     */
    override fun getEpochOf(month: Int, year: Int): Long {
        return try {
            val truncated = LocalDateTime.of(year, month, 1, 0, 0, 0)
            truncated.toEpochSecond(ZoneId.systemDefault().currentOffset())
        } catch (e: DateTimeException) {
            AppLogger.error(e)
            0L
        }
    }

    /**
     * Works from whole minutes, so leftover seconds are dropped. 9,000 s gives 2h 30m, 180,000 s
     * gives 2d 2h, and 3 days or more show days only.
     */
    override fun formatTimeOnly(seconds: Long): String {
        val secondsPerMinute = 60L
        val totalMinutes = seconds / secondsPerMinute
        val minutesInHour = 60L
        val totalHours = totalMinutes / minutesInHour
        val hoursInDay = 24L
        val daysToShow = totalHours / hoursInDay
        val hoursLeft = totalHours % hoursInDay
        val minutesLeft = totalMinutes % minutesInHour

        return when {
            daysToShow >= 3 -> {
                "${daysToShow}d"
            }

            daysToShow >= 1 -> {
                if (hoursLeft > 0) "${daysToShow}d ${hoursLeft}h" else "${daysToShow}d"
            }

            else -> {
                val hourPart = if (totalHours > 0) "${totalHours}h" else ""
                val minutePart = if (minutesLeft > 0) "${minutesLeft}m" else ""
                "$hourPart $minutePart"
            }
        }
    }

    override fun getStartOfDay(epochSeconds: Long): Long {
        return epochSeconds.atZone()
            .truncatedTo(ChronoUnit.DAYS)
            .toEpochSecond()
    }

    /**
     * Returns an offset id such as +02:00, or Z for UTC, rather than a region id.
     */
    override fun getSystemZoneId(): String {
        return ZoneId.systemDefault().currentOffset().id
    }

    /**
     * Returns the ISO day number, 1 for Monday through 7 for Sunday, read at the zone's current
     * offset.
     */
    override fun getDayOfWeek(epochSeconds: Long, timezone: String): Int {
        return LocalDateTime.ofEpochSecond(epochSeconds, 0, timezone.toZoneId().currentOffset()).dayOfWeek.value
    }

    /**
     * The timestamp comes back equal to epochSeconds rather than the day's midnight, because the
     * same offset is used in both directions.
     */
    override fun parseZone(epochSeconds: Long, timezone: String): CalendarDay {
        val offset = timezone.toZoneId().currentOffset()
        val date = LocalDateTime.ofEpochSecond(epochSeconds, 0, offset)
        return CalendarDay(
            timestamp = date.toEpochSecond(offset),
            month = date.month.getDisplayName(TextStyle.SHORT, Locale.US),
            shortDayOfWeek = date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US),
            dayOfWeek = date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.US),
            dayOfMonth = date.dayOfMonth
        )
    }

    /**
     * Returns the hour of day, 0 to 23, of epochSeconds in that zone, not an offset.
     */
    override fun getOffsetHours(epochSeconds: Long, timezone: String): Int {
        return LocalDateTime.ofEpochSecond(epochSeconds, 0, timezone.toZoneId().currentOffset()).hour
    }

    /**
     * The local fields come from the zone's current offset. ZonedDateTime.of then reattaches the
     * zone and resolves those fields against the zone's rules for that date.
     */
    private fun Long.atZone(timezone: ZoneId = ZoneId.systemDefault()): ZonedDateTime {
        return LocalDateTime.ofEpochSecond(this, 0, timezone.currentOffset())
            .run { ZonedDateTime.of(this, timezone) }
    }

    /**
     * Malformed ids and unknown regions both throw DateTimeException and yield default, which is
     * UTC unless the caller passes another zone.
     */
    private fun String.toZoneId(default: ZoneId = ZoneOffset.UTC): ZoneId {
        return try {
            ZoneId.of(this)
        } catch (e: DateTimeException) {
            default
        }
    }

    /**
     * Returns the offset in force at this moment, which the helpers and methods above apply
     * regardless of the date being converted.
     */
    private fun ZoneId.currentOffset(): ZoneOffset {
        return rules.getOffset(Instant.now())
    }
}
