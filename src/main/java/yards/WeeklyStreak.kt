package yards

/** One day of the weekly Yards streak: its number in the week (from 1) and whether it was achieved. */
data class WeeklyStreak(
    val day: Int,
    val isAchieved: Boolean,
)
