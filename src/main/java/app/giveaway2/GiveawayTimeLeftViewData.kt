/*
 * Pairs a preformatted time-left string with a flag for highlighting it.
 */
package app.giveaway2

data class GiveawayTimeLeftViewData(
    val value: String,
    val isHighlighted: Boolean
)
