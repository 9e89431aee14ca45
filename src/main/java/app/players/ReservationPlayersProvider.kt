package app.players

import app.booking.AddedPlayer

/**
 * Holds the players chosen for the golfer's reservation while it is being booked or edited (the
 * golfer app's; the admin app binds none). Written from its callers, the booking players
 * processors: only the members they use.
 */
interface ReservationPlayersProvider {
    /** The guids of the chosen players that are the golfer's buddies. */
    fun getPlayerGuids(): List<String>

    /** Replaces the chosen players and their buddy guids. */
    fun updatePlayers(addedPlayers: List<AddedPlayer>, playerGuids: List<String>)
}
