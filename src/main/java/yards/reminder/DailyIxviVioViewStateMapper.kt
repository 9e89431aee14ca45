/*
 * Builds the daily reminder view state from the current time and an optional saved reminder
 * timestamp. The hour and minute are parsed from the timestamp, formatted with the "H" and "mm"
 * patterns. If there is no timestamp or parsing fails, each falls back on its own to the current
 * time. The state is always checked, and its text comes from formatTime.
 */
package yards.reminder

import app.core.TimeFormatter
import app.status.DailyReminderViewState
import location2.Converter
import di.support.InjectableMember
import java.time.ZonedDateTime

internal class DailyIxviVioViewStateMapper @InjectableMember constructor(
  val dateUtils: TimeFormatter
) : Converter<DailyIxviVioViewStateMapper.Input, DailyReminderViewState> {
  data class Input(
    val now: ZonedDateTime,
    val reminderTime: Long?
  )

  override fun convert(input: Input): DailyReminderViewState {
    val time = input.now
    with(input.reminderTime) {
      // "H" gives a 0–23 hour, so 14 parses to 14. A null or non-numeric result falls back to
      // now's hour.
      val hour = this?.let {
        dateUtils.formatSystemZonedDateTime(it, "H")?.toIntOrNull()
      } ?: time.hour

      val minute = this?.let {
        dateUtils.formatSystemZonedDateTime(it, "mm")?.toIntOrNull()
      } ?: time.minute

      return DailyReminderViewState(hour, minute, isChecked = true, timeText = formatTime(input.now, hour, minute))
    }
  }

  fun formatTime(
    now: ZonedDateTime,
    hour: Int,
    minute: Int
  ): String {
    // Keeps now's date, seconds and zone, and replaces only the hour and minute. For example, 14
    // and 5 produce text such as 2:05 PM.
    val epochSeconds = now.withHour(hour).withMinute(minute).toEpochSecond()
    return dateUtils.formatSystemZonedDateTime(epochSeconds, "h:mm a")
  }
}
