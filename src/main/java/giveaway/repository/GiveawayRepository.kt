package giveaway.repository

import app.giveaway3.Giveaway
import app.giveaway3.GiveawayEntry
import app.giveaway3.GiveawayOrderRequest

/** The golfer's giveaways (the golfer view models call it; the admin app binds no implementation). */
interface GiveawayRepository {
    /** The golfer's own giveaways, active and ended. */
    suspend fun getGiveaways(): List<Giveaway>

    /**
     * The single giveaway [giveawayId]; getEntries lists the ways to enter it.
     */
    suspend fun fetchGiveaway(giveawayId: Int): Giveaway

    /** The ways to enter giveaway [giveawayId]. */
    suspend fun getEntries(giveawayId: Int): List<GiveawayEntry>

    /** Enters a giveaway with an option paid in yards only. */
    suspend fun redeemEntry(request: GiveawayOrderRequest)
}
