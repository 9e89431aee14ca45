/*
 * Holds one price option, where originalPrice may be null but effectivePrice may not.
 */
package app.reservation

data class MidaZoPrice(
    val priceId: String,
    val priceName: String,
    val effectivePrice: Double,
    val originalPrice: Double?,
)
