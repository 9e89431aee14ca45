package feed

/**
 * A feed comment
 */
data class FeedComment(
    val id: Int,
    val postedBy: FeedPostedBy,
    val time: Long,
    val text: String
)
