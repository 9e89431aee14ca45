/*
 * Holds the display fields of one booking entry, keyed by an integer id.
 */
package booking

data class BookingItemViewData(
    val id: Int,
    val dayOfWeek: String,
    val date: String,
    val numberOfPlayers: Int,
    val time: String,
    val title: String,
    val titleImage: String
)
