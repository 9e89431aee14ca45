package feed

/**
 * Request to attach a picture to a feed item at the given order
 */
data class AddPictureToFeedItemRequest(
    val feedItemId: Int,
    val picture: ByteArray,
    val order: Int
)
