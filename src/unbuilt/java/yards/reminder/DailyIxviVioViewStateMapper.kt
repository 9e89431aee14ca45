package yards.reminder

import app.core.TimeFormatter
import app.status.StatusViewState
import location2.Converter
import di.support.a_2
import java.time.ZonedDateTime

internal class DailyIxviVioViewStateMapper @a_2 constructor(
  val dateUtils: TimeFormatter
) : Converter<DailyIxviVioViewStateMapper.Input, StatusViewState> {
  data class Input(
    val now: ZonedDateTime,
    val reminderTime: Long?
  )

  override fun convert(input: Input): StatusViewState {
    val time = input.now
    /**
     * A null reminderTime falls back to the current hour and minute. A formatted value that does
     * not parse as an integer falls back the same way.
     */
    with(input.reminderTime) {
      val hour = this?.let {
        dateUtils.formatSystemZonedDateTime(it, "h")?.toIntOrNull()
      } ?: time.hour

      val minute = this?.let {
        dateUtils.formatSystemZonedDateTime(it, "mm")?.toIntOrNull()
      } ?: time.minute

      return StatusViewState(hour, minute, enabled = true, timeText = formatTime(input.now, hour, minute))
    }
  }

  fun formatTime(
    now: ZonedDateTime,
    hour: Int,
    minute: Int
  ): String {
    // Only the hour and minute are replaced. The date, seconds and zone come from now.
    val epochSeconds = now.withHour(hour).withMinute(minute).toEpochSecond()
    return dateUtils.formatSystemZonedDateTime(epochSeconds, "h:mm a")
  }
}
