/*
 * One player entry in a booking, flagging whether it is the current user.
 */
package checkout

data class BookingPlayerItemViewData(
    val id: Int,
    val name: String,
    val image: String,
    val isCurrentUser: Boolean
)
