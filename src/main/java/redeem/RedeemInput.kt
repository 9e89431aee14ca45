package redeem

/**
 * The Yards store item a golfer redeems, as the redeem screen receives it: its [id], its [title]
 * and [description] for the success message, its price in [yards], and [disabled] when the total
 * line is shown without a redeemable payment.
 */
data class RedeemInput(
    val id: Int,
    val title: String,
    val description: String,
    val yards: Int,
    val disabled: Boolean,
)
