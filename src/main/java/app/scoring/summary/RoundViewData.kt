package app.scoring.summary

/**
 * Display-ready values for one round; score fields are strings, so formatting such as a par sign
 * happens before construction.
 */
data class RoundViewData(
    val date: String,                   // Date of the round
    val totalHolesPlayed: Int,          // Total number of holes played
    val teeBoxName: String,             // Name of the tee box used
    val courseName: String,             // Name of the golf course
    val totalScore: String,             // Total score of the round
    val scoreOverPar: String            // Score over/under par
)
