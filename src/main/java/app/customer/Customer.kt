package app.customer

data class Customer(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val guid: String,
    val username: String?,
    val profilePictureUrl: String,
    val email: String?
) {
    val fullName: String get() = "$firstName $lastName"

    /** The username prefixed with "@", or null when it is missing or blank. */
    val usernameHandle: String?
        get() = username?.takeIf { it.isNotBlank() }?.let { "@$it" }
}
