package app.yards2

/**
 * A Yards store item as the backend sends it, with the sentinels its mapper fills in: a cash cost
 * of -1.0 when there is no cash price, a facility id of -1 when none is given.
 */
data class YardStoreItemModel(
    val id: Int,
    val name: String,
    val description: String,
    val yardCost: Int,
    val image: String,
    val cashCost: Double,
    val type: Int,
    val facilityId: Int,
    val facilityName: String,
    val disabled: Boolean,
    val soldOut: Boolean,
)
