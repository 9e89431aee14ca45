package app.delivery

/** The golfer's delivery address for giveaway prizes: who receives it, how to reach them, where. */
data class Address(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val address: app.facility.Address,
)
