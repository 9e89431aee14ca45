/*
 * Holds preformatted strings and a redemptions flag for a completed giveaway payment.
 */
package app.giveaway2

data class GiveawayPaymentCompleteViewData(
    val entryTitle: String,
    val giveawayTitle: String,
    val giveawayImage: String,
    val timeLeft: String,
    val hasRedemptions: Boolean
)
