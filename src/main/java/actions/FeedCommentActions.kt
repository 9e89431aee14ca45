package actions

/**
 * What the golfer's comments screen asks of its view model from a comment's options and
 * confirmation dialogs.
 */
interface FeedCommentActions {
    /** The shown event (options, confirmation, success) was handled: back to none. */
    fun acknowledgeEvent()

    /**
     * Asks to report [commentId]; unlike deletion, no separate confirmed call is declared.
     */
    fun onReportClick(commentId: Int)

    /** Asks to confirm deleting [commentId]. */
    fun onDeleteClick(commentId: Int)

    /** Deletes [commentId] once confirmed. */
    fun deleteComment(commentId: Int)
}
