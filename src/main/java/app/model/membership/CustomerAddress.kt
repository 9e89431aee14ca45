package app.model.membership

/**
 * Customer Address - contact details of a customer together with a postal address
 */
data class CustomerAddress(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val address: app.facility.Address
)
