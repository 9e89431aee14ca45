/*
 * Describes a feed poster: a required name and image URL, with the other fields nullable.
 */
package feed

data class FeedPostedBy (
    val name: String,

    val imageUrl: String,

    val customerId: String?,

    val entity: Entity?,

    val username: String?,
) {

    data class Entity (

        val id: Int,
        val type: EntityType
    )
}
