package brasavio

/**
 * One amount the golfer may reload: [reloadAmount] is paid, [extraAmount] is the bonus it brings.
 */
data class ReloadAmount(
    val id: Int,
    val reloadAmount: Double,
    val extraAmount: Double,
)
