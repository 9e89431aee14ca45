/*
 * Holds one giveaway's details, with its host and winners.
 */
package app.giveaway3

import host.HostType

/**
 * Because timed is declared in the body, it is left out of equals, hashCode, toString and copy's
 * parameters, and each new instance recomputes it from secondsLeft.
 */
data class Giveaway(
		val id: Int,
		val title: String,
		val description: String,
		val productValue: Double,
		val startDate: Long,
		val endDate: Long,
		val apiStartDate: String,
		val apiEndDate: String,
		val terms: String,
		val image: String,
		val secondsLeft: Long,
		val hostedBy: HostedBy,
		val entryCount: Int,
		val isWinner: Boolean,
		val winners: List<Winner>
) {

	// True only while some time is left on the giveaway.
	val timed = secondsLeft > 0

	data class HostedBy(
			val id: Int,
			val type: HostType,
			val name: String,
			val image: String
	)

}
