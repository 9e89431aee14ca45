/*
 * Lists the events a giveaway screen deals with: checkout by giveaway, product and redemption ids,
 * product details, terms text, a payment result, and three signals with no data.
 */
package app.giveaway4

import app.giveaway2.GiveawayPaymentComplete

sealed interface GiveawayEvent{
    data class ToCheckout(
        val giveawayId: Int,
        val productId: Int,
        val redemptionId: Int
    ): GiveawayEvent

    data class ViewProductDetails(val data: EntryItem.Product) : GiveawayEvent
    data class ViewTerms(val value: String) : GiveawayEvent
    data class RedeemedEntries(val data : GiveawayPaymentComplete) : GiveawayEvent
    data object NotEnoughYards : GiveawayEvent
    data object Idle : GiveawayEvent
    data object Close : GiveawayEvent
}
