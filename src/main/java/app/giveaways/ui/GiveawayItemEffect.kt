package app.giveaways.ui

import app.giveaway5.Giveaway

/**
 * The click of one giveaway card in GiveawayGridBuilder's grid: hands the card's giveaway id to
 * onTabSelected. A class, so the grid can remember one per card and giveaway.
 */
class GiveawayItemEffect(
    private val onTabSelected: (Int) -> Unit,
    private val giveaway: Giveaway,
) : () -> Unit {

    override fun invoke() {
        onTabSelected(giveaway.id)
    }
}
