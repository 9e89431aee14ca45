/*
 * Holds preformatted strings for the payment-complete sheet and a flag choosing its buttons.
 */
package app.giveaway2

data class GiveawayPaymentComplete(
    val entryTitle: String,
    val giveawayTitle: String,
    val giveawayImage: String,
    val timeLeft: String,
    val hasRedemptions: Boolean,
)
