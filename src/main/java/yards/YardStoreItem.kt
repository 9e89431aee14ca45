package yards

/**
 * A Yards store item as the store shows it: [cashCost] and [image] null when it has none.
 */
data class YardStoreItem(
    val id: Int,
    val name: String,
    val description: String,
    val yardCost: Int,
    val cashCost: Double?,
    val image: String?,
    val type: RedemptionOptionType?,
    val facilityId: Int,
    val facilityName: String,
    val availability: Availability,
) {
    /**
     * Three states rather than a flag, so a sold-out item can be told apart from a disabled one.
     */
    enum class Availability { AVAILABLE, DISABLED, SOLD_OUT }
}
