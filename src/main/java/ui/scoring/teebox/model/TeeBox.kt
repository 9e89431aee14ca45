package ui.scoring.teebox.model

/**
 * One tee box as a scoring screen shows it (ui.scoring.teebox's mapTeeBoxes): its [title], the
 * [teeBoxId] a round is played on, and preformatted par, distance and rating/slope texts.
 */
data class TeeBox(
    val title: String,
    val teeBoxId: Int,
    val parText: String,
    val distanceText: String,
    val ratingAndSlopeText: String,
)
