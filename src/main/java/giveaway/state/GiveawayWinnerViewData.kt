/*
 * Holds one winner's image, name and highlight flag for display.
 */
package giveaway.state

data class GiveawayWinnerViewData(
    val image: String,
    val name: String,
    val isHighlighted: Boolean,
)
