/*
 * Three string fields: a unique id, a price id and a title.
 */
package app.zalvonia

data class MidaZoPriceViewData(
    val midaZoUniqueId: String,
    val priceId: String,
    val title: String
)
