/*
 * Chooses which PlayersProcessor serves the current booking and hands it the factory's shared
 * repositories and provider.
 */
package app.checkout.factory

import app.players.ReservationPlayersProvider
import app.reservation2.ReservationRepository
import buddy.repository.BuddyRepository
import di.support.InjectableMember
import di.support.ScopeAnnotation

@ScopeAnnotation
class PlayersProcessorFactory
    @InjectableMember
    constructor(
        private val reservationRepository: ReservationRepository,
        private val buddyRepository: BuddyRepository,
        private val reservationPlayersProvider: ReservationPlayersProvider,
    ) {
        fun createProcessor(reservationId: Int?): PlayersProcessor {
            // A null reservationId means the booking is still pending, so players come from the
            // provider and the pending reservation. Any id selects the completed path keyed by
            // that id.
            return if (reservationId == null) {
                PendingBookingPlayersProcessor(
                    buddyRepository,
                    reservationRepository,
                    reservationPlayersProvider,
                )
            } else {
                CompletedBookingPlayersProcessor(
                    reservationId,
                    buddyRepository,
                    reservationRepository,
                    reservationPlayersProvider,
                )
            }
        }
    }
