/*
 * Price breakdown for a store item: product price, total, adjustment list and nullable payment
 * source.
 */
package yards

import app.host.PriceAdjustment
import app.payment.PaymentSource

data class YardsStoreItemDetails(
    val productPrice: Double,
    val totalAmount: Double,
    val adjustments: List<PriceAdjustment>,
    val paymentSource: PaymentSource?,
)
