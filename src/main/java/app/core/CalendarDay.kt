/*
 * Holds one day's epoch-second timestamp plus its English month and weekday labels.
 */
package app.core

data class CalendarDay(
    val timestamp: Long,
    val month: String,
    val shortDayOfWeek: String,
    val dayOfWeek: String,
    val dayOfMonth: Int,
)
