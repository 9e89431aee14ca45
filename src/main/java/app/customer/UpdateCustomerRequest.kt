/*
 * Holds three optional values: first name, last name and phone.
 */
package app.customer

data class UpdateCustomerRequest(
    val firstName: String?,
    val lastName: String?,
    val phone: String?
)
