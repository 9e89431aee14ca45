/*
 * Models the comments screen as either empty or loaded comments with draft input and posting flag.
 */
package feed.comments

sealed interface CommentsState {
    object Empty : CommentsState

    data class Data(
        val profilePictureUrl: String,
        val inputComment: String,
        val isPostingEnabled: Boolean,
        val items: List<FeedCommentViewData>
    ) : CommentsState
}
