package app.reservation

/**
 * Holds one reward promotion, identified by both an Int id and a string code.
 */
data class MidaZoRewardPromotion(
    val id: Int,
    val code: String,
    val name: String,
    val description: String,
    val cost: Double
)
