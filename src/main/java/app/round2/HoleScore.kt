/*
 * Records a hole's par with an actual score that may be null and a projected score that never is.
 */
package app.round2

data class HoleScore(
    val holeId: Int,
    val holeNumber: Int,
    val holePar: Int,
    val score: Int?,
    val projectedScore: Int,
)
