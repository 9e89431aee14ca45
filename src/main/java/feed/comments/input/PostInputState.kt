package feed.comments.input

import feed.comments.FeedCommentViewData

/**
 * The comments screen of a post: [Empty] until the post and its comments are loaded, then the
 * [comments], the admin's host image beside the input, the typed [text] and whether it can be sent.
 */
sealed interface PostInputState {
    data object Empty : PostInputState

    /**
     * A data class, so each change of text or comments is a new value compared by equality.
     */
    data class Content(
        val authorImage: String,
        val text: String,
        val isValid: Boolean,
        val comments: List<FeedCommentViewData>,
    ) : PostInputState
}
