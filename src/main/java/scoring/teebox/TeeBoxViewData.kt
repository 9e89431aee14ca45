package scoring.teebox

/** One tee box row of the start-scoring form; [id] is the tee box's id, the round is created on it. */
data class TeeBoxViewData(
    val id: Int,
    val name: String,
    val ratingAndSlopeText: String,
)
