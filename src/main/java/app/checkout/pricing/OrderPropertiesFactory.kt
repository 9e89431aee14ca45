/*
 * Turns a giveaway entry snapshot, the yards already applied and the delivery choice into card
 * analytics properties through CardProperties.create. Callers can share the companion instance
 * because the class holds no state.
 */
package app.checkout.pricing

import analytics.events.AnalyticsProperties
import analytics.events.CardProperties
import app.giveaway3.GiveawayEntry as Cap
import app.giveaway3.DeliveryType

class OrderPropertiesFactory {

    fun createProperties(
        commonProperties: AnalyticsProperties,
        cartSnapshot: Cap,
        yardsApplied: Int,
        deliveryType: DeliveryType?
    ): AnalyticsProperties {
        // Any non-null dollarPrice counts as a mixed cash-and-yards purchase, and a null one
        // counts as yards only.
        val mode = if (cartSnapshot.dollarPrice != null) {
            CardProperties.Mode.CASH_AND_YARDS
        } else {
            CardProperties.Mode.ONLY_YARDS
        }

        val usedGiftCard = cartSnapshot.productId != null
        val usedYards = cartSnapshot.cost
        // This adds the earlier yards to this entry's cost, so 200 applied plus a cost of 500
        // reports 700, while usedYards reports 500.
        val usedYardsCount = yardsApplied + cartSnapshot.cost
        val productCount = cartSnapshot.entryCount

        // With no dollar price, the redeem amount is reported as 0.0.
        val redeemAmount = cartSnapshot.dollarPrice?.toDouble() ?: 0.0

        // MAIL is reported as DELIVERY, and a null or any other type is reported as NONE.
        val shippingOption = when (deliveryType) {
            DeliveryType.PICKUP -> CardProperties.Delivery.PICKUP
            DeliveryType.MAIL -> CardProperties.Delivery.DELIVERY
            else -> CardProperties.Delivery.NONE
        }

        return CardProperties.create(
            commonProperties = commonProperties,
            mode = mode,
            usedGiftCard = usedGiftCard,
            usedYards = usedYards,
            usedYardsCount = usedYardsCount,
            productCount = productCount,
            redeemAmount = redeemAmount,
            shippingOption = shippingOption,
        )
    }

    companion object {

        val instance: OrderPropertiesFactory = OrderPropertiesFactory()
    }
}
