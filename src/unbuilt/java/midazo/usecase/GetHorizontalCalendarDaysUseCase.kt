/*
 * Builds calendar day items for a horizontal picker, either for a count of days in the system zone
 * or for given timestamps in a named zone. Both paths go through buildDays, which compares each
 * day with the current-day epoch. Today becomes an unavailable item labelled from a resource
 * string. Every other day becomes an available item with upper-cased month, short weekday and
 * day-of-month text.
 */
package midazo.usecase

import app.core.CalendarDay
import app.core.TimeFormatter
import app.datetimepicker.CalendarDayItem
import app.resourceids.ResourceIds
import app.resources.ResourceProvider
import javax.inject.Inject

class GetHorizontalCalendarDaysUseCase @Inject constructor(
    private val dateUtils: TimeFormatter,
    private val resourceProvider: ResourceProvider,
) {
    /**
     * Get the visible days for the horizontal calendar
     * */
    fun getDays(
        daysCount: Int
    ): List<CalendarDayItem> {
        val timeZone = dateUtils.getSystemZoneId()
        val currentDayEpoch = dateUtils.getCurrentDayEpoch()
        // The days come from listZones with the requested count and the system zone; the
        // current-day epoch is read once, so every item is compared with the same instant.
        return buildDays(
            calendarDays = dateUtils.listZones(daysCount, timeZone),
            currentDayEpoch = currentDayEpoch,
        )
    }

    fun fromTimestamps(
        timestamps: List<Long>,
        currentDayEpoch: Long,
        timezone: String
    ): List<CalendarDayItem> {
        val days = timestamps.map { timestamp ->
            dateUtils.parseZone(timestamp, timezone)
        }
        return buildDays(days, currentDayEpoch)
    }

    private fun buildDays(
        calendarDays: List<CalendarDay>,
        currentDayEpoch: Long,
    ): List<CalendarDayItem> {

        return calendarDays.map { calendarDay ->
            if (dateUtils.isSameDay(currentDayEpoch, calendarDay.timestamp)) {
                CalendarDayItem.CalendarDayUnavailable(
                    timestamp = calendarDay.timestamp,
                    label = resourceProvider.getString(ResourceIds.DimenIds.currentDayLabel)
                )
            } else {
                CalendarDayItem.CalendarDayAvailable(
                    timestamp = calendarDay.timestamp,
                    formattedMonth = calendarDay.month.uppercase(),
                    weekDay = calendarDay.shortDayOfWeek,
                    dayOfMonth = calendarDay.dayOfMonth.toString()
                )
            }
        }
    }
}
