/*
 * Immutable player record that derives the display names used for mentions and full names.
 */
package app.booking

data class AddedPlayer(
    val firstName: String,
    val lastName: String,
    val username: String?,
    val profilePictureUrl: String,
) {
    val mention: String? get() = username?.takeIf { it.isNotBlank() }?.let { "@$it" }

    /**
     * Joins with one space, so an empty last name leaves a trailing space.
     */
    val fullName: String get() = "$firstName $lastName"
}
