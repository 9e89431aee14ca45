/*
 * Display data summarizing one reservation, with date and time as preformatted strings.
 */
package checkout

data class MidaZoCheckoutReservationViewData(
    val dayOfWeek: String,
    val date: String,
    val time: String,
    val courseName: String,
    val amenities: List<String>,
    val playerCount: Int
)
