package app.models.customer

/**
 * A membership program the customer belongs to; dates are epoch values, [endDate] null when open.
 */
data class MemberProgram(
    val id: Int,
    val name: String,
    val memberNumber: String,
    val memberCode: String,
    val startDate: Long,
    val endDate: Long?,
)
