package feed

/**
 * Request to add a new feed item
 */
data class AddFeedItemRequest(
    val text: String,
    val pictures: List<ByteArray>?
)
