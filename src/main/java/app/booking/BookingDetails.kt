/*
 * Immutable, fuller view of one booking: fee breakdown, rewards, adjustments, add-ons and the
 * players involved.
 */
package app.booking

import app.reservation.Adjustment

/**
 * Nothing is computed here, so no relation between greensFeeAmount, effectiveGreensFeeAmount, the
 * online and at-course amounts and totalAmount is enforced; bookingPlayer is nullable and kept
 * apart from addedPlayers.
 */
data class BookingDetails(
    val id: Int,
    val courseName: String,
    val description: String,
    val apiDateTime: String,
    val dateTime: Long,
    val amenities: List<String>,
    val addOns: List<String>,
    val numberOfPlayers: Int,
    val greensFeeAmount: Double,
    val effectiveGreensFeeAmount: Double,
    val amountDueOnline: Double,
    val amountDueAtCourse: Double,
    val totalAmount: Double,
    val rewards: List<BookingReward>,
    val adjustments: List<Adjustment>,
    val addedPlayers: List<AddedPlayer>,
    val bookingPlayer: AddedPlayer?,
    val canChangePlayers: Boolean,
    val isCancelled: Boolean,
    val greensFeeBySchedulePlayerGroups: List<String>,
)
