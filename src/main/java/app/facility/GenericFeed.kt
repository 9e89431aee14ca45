/*
 * Describes one feed by its id, name, image and timezone.
 */
package app.facility

data class GenericFeed(
    val id: Int,
    val name: String,
    val image: String,
    val timezone: String,
)
