package accountmodel

/** One membership program the golfer belongs to; startDate in epoch millis, endDate the same as text or null when open-ended. */
data class MemberProgram(
    val id: Int,
    val title: String,
    val description: String,
    val startDate: Long,
    val endDate: String?,
)
