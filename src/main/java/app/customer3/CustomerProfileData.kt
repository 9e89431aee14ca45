package app.customer3

/**
 * Another customer's profile as the server sends it, flattened: identity, buddy status code and
 * round statistics. Missing fields arrive as empty strings and zeros (see toProfileModel).
 */
data class CustomerProfileData(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val guid: String,
    val username: String,
    val profilePictureUrl: String,
    val status: Int,
    val email: String,
    val avgScore: Double,
    val roundsPlayed: Int,
)
