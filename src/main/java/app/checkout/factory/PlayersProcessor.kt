/*
 * Common contract for loading a booking's initial players and saving changes, implemented for
 * pending and completed bookings.
 */
package app.checkout.factory

import app.booking.AddedPlayer
import app.customer.Customer

interface PlayersProcessor {

    suspend fun updatePlayers(addedPlayers: List<AddedPlayer>, playerGuids: List<String>)

    suspend fun getInitialData(): Data

    data class Data(val addedPlayers: List<Customer>, val addedPlayerIds: List<Int>, val maxNumberOfPlayers: Int)
}
