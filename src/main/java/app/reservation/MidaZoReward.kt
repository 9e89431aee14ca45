/*
 * Holds a reward with its balance and the promotions listed under it.
 */
package app.reservation

data class MidaZoReward(
    val id: Int,
    val name: String,
    val description: String,
    val balance: Double,
    val promotions: List<MidaZoRewardPromotion>
)
