package app.models.customer

/**
 * A customer's shipping address: the contact on it and the postal address.
 */
data class Address(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val emailAddress: String,
    val phone: String,
    val address: app.facility.Address,
)
