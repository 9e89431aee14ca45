package app.model.membership

/**
 * Membership - a named membership with its member number and code,
 * a start date and an optional end date
 */
data class Membership(
    val id: Int,
    val name: String,
    val memberNumber: String,
    val memberCode: String,
    val startDate: Long,
    val endDate: Long?
)
