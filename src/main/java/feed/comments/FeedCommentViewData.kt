/*
 * Holds one comment's display fields, with time already a string.
 */
package feed.comments

data class FeedCommentViewData(
    val id: Int,
    val name: String,
    val username: String,
    val profilePictureUrl: String,
    val text: String,
    val time: String
)
