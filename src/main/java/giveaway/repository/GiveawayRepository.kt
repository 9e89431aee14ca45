package giveaway.repository

import app.giveaway3.Giveaway

/** The golfer's giveaways (the golfer view models call it; the admin app binds no implementation). */
interface GiveawayRepository {
    /** The golfer's own giveaways, active and ended. */
    suspend fun getGiveaways(): List<Giveaway>

    suspend fun fetchGiveaway(giveawayId: Int): Giveaway
}
