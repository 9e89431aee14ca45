/*
 * Holds a customer's account details and flags, and derives a display name and initials from the
 * first and last names.
 */
package app.customer

data class CustomerInfo(
    val guid: String,
    val email: String,
    val username: String,
    val firstName: String,
    val lastName: String,
    val postalCode: String,
    val phone: String,
    val profilePictureUrl: String,
    val isAdmin: Boolean,
    val isValidated: Boolean,
    val hasCreditCard: Boolean,
    val yards: Int,
    val cardRequiresAddress: Boolean
) {
    val fullName: String get() = "$firstName $lastName"
    /**
     * An empty name adds nothing, so "Ann" with "" gives "A".
     */
    val initials: String get() = "${firstName.firstOrNull() ?: ""}${lastName.firstOrNull() ?: ""}"
}
