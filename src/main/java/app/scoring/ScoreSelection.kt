/*
 * A closed set of score selections: a manual score by course, a GPS score with round, course and
 * score, a course-selection request, or idle.
 */
package app.scoring

sealed interface ScoreSelection{
    data class ManualScoreSelected(
        val courseId: Int
    ): ScoreSelection

    data class GPSSCoreSelected(
        val roundId: Int,
        val courseId: Int,
        val score: Int
    ): ScoreSelection

    data class SelectCourse(
        val scoreType: ScoreType,
        val includeDrivingRanges: Boolean
    ): ScoreSelection

    object ScoreSelectionIdle: ScoreSelection
}
