/*
 * Handles players for an existing reservation with a known reservationId. getInitialData matches
 * the booking's added players to the user's buddies by username, seeds ReservationPlayersProvider
 * with them, and returns the matches plus the booking's player count. updatePlayers writes through
 * the provider and then refreshes the reservation.
 */
package app.checkout.factory

import app.booking.AddedPlayer
import app.players.ReservationPlayersProvider
import app.reservation2.ReservationRepository
import buddy.repository.BuddyRepository
import di.support.InjectableMember

class CompletedBookingPlayersProcessor
    @InjectableMember
    constructor(
        private val reservationId: Int,
        private val buddyRepository: BuddyRepository,
        private val reservationRepository: ReservationRepository,
        private val reservationPlayersProvider: ReservationPlayersProvider,
    ) : PlayersProcessor {
        override suspend fun updatePlayers(
            addedPlayers: List<AddedPlayer>,
            playerGuids: List<String>,
        ) {
            reservationPlayersProvider.updatePlayers(addedPlayers, playerGuids)
            reservationRepository.refreshPlayers(reservationId)
        }

        override suspend fun getInitialData(): PlayersProcessor.Data {
            val bookingDetails = reservationRepository.getBookingDetails(reservationId)
            val playerBuddies = buddyRepository.getBuddies(false)
            val addedUsernames = bookingDetails.addedPlayers.map { it.username }
            // Only buddies whose username appears among the booking's players are kept, so booking
            // players a, b and buddies b, c give just b.
            val addedPlayers = playerBuddies.filter { addedUsernames.contains(it.username) }
            val addedPlayerGuids = addedPlayers.map { it.guid }
            // The provider gets every booking player but only the guids of matched buddies, so the
            // two lists can differ in length.
            reservationPlayersProvider.updatePlayers(bookingDetails.addedPlayers, addedPlayerGuids)
            val addedPlayerIds = addedPlayers.map { it.id }
            return PlayersProcessor.Data(addedPlayers, addedPlayerIds, bookingDetails.numberOfPlayers)
        }
    }
