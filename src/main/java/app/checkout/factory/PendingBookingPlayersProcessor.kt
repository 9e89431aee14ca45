/*
 * Handles players for a booking not yet saved, which has no reservationId. The selected players
 * live only in ReservationPlayersProvider: updatePlayers writes there, and getInitialData reads
 * its guids back, keeps the buddies with those guids, and takes the player limit from the pending
 * reservation.
 */
package app.checkout.factory

import app.booking.AddedPlayer
import app.players.ReservationPlayersProvider
import app.reservation2.ReservationRepository
import buddy.repository.BuddyRepository
import di.support.InjectableMember

class PendingBookingPlayersProcessor
    @InjectableMember
    constructor(
        private val buddyRepository: BuddyRepository,
        private val reservationRepository: ReservationRepository,
        private val reservationPlayersProvider: ReservationPlayersProvider,
    ) : PlayersProcessor {
        override suspend fun updatePlayers(
            addedPlayers: List<AddedPlayer>,
            playerGuids: List<String>,
        ) {
            reservationPlayersProvider.updatePlayers(addedPlayers, playerGuids)
        }

        override suspend fun getInitialData(): PlayersProcessor.Data {
            val playerGuids = reservationPlayersProvider.getPlayerGuids()
            val playerBuddies = buddyRepository.getBuddies(false)
            // Guids with no matching buddy are skipped, so an empty provider yields empty lists.
            val addedPlayers = playerBuddies.filter { playerGuids.contains(it.guid) }
            val addedPlayerIds = addedPlayers.map { it.id }
            val pendingBookingDetails = reservationRepository.getPendingReservation()
            return PlayersProcessor.Data(addedPlayers, addedPlayerIds, pendingBookingDetails.numberOfPlayers)
        }
    }
