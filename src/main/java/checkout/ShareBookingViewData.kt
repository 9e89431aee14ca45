/*
 * Two display strings for sharing a booking: description text and button label.
 */
package checkout

data class ShareBookingViewData(
    val description: String,
    val button: String
)
