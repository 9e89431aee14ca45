/*
 * Holds one round's facility, course, tee, timing and score totals together with its per-hole
 * scores, as a value type with generated equality and copy.
 */
package app.round2

data class Round(
    val id: Int,
    val facilityId: Int,
    val facilityName: String,
    val facilityImage: String,
    val teeId: Int,
    val courseId: Int,
    val createDateTime: Long,
    val teeDateTime: Long,
    val targetScore: Int,
    val totalScore: Int,
    val projectedScore: Int,
    val holesPlayed: Int,
    val courseName: String,
    val teeName: String,
    val holeCount: Int,
    val isInProgress: Boolean,
    val scores: List<HoleScore>
)
