/*
 * Carries an id, nullable text, and pictures each paired with an order number.
 */
package feed

data class UpdateFeedItemRequest(

    val id: Int,

    val text: String?,

    val pictures: List<Picture>,
) {

    data class Picture(
        val url: String,

        val order: Int,
    )
}
