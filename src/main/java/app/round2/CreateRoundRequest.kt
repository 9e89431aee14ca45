/*
 * Holds the ids and optional target score needed to create a round.
 */
package app.round2

data class CreateRoundRequest(
    val teeBoxId: Int,
    val roundTypeId: Int,
    val targetScore: Int? = null,
)
