package app.status

/**
 * The daily reminder's setting as the reminder sheet shows it: the hour and minute, whether it is
 * on, and the time as text (e.g. 9, 41, true, "9:41 AM"). DailyIxviVioViewStateMapper builds it.
 */
data class DailyReminderViewState(
    val hour: Int,
    val minute: Int,
    val isChecked: Boolean,
    val timeText: String,
)
