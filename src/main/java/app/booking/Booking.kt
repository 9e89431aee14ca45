/*
 * Immutable summary of one booking, keeping both the API date-time string and a numeric dateTime
 * with its timezone.
 */
package app.booking

data class Booking(
    val id: Int,
    val apiDateTime: String,
    val dateTime: Long,
    val timezone: String,
    val numberOfPlayers: Int,
    val totalAmount: Double,
    val facilityId: Int,
    val facilityName: String,
    val courseId: Int,
    val courseName: String,
    val isCancelled: Boolean,
)
