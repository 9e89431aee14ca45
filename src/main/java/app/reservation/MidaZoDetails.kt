/*
 * Immutable record of one entry's course, its time kept both as the API string and as a Long, an
 * optional promotion and discount, and its price and group-size data.
 */
package app.reservation

data class MidaZoDetails(
    val courseId: Int,
    val description: String,
    val apiDateTime: String,
    val dateTime: Long,
    val midaZoId: String,

    val promoMidaZoId: Int?,
    val discount: Double?,
    val effectivePrice: Double,

    val priceId: String,
    val priceName: String,
    val groupSizes: List<Int>,
    val maxGroupSize: Int,
    val amenities: List<String>,
)
