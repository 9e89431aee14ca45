package feedpost

/** What the single post screen is told once: the post was deleted; [Acknowledged] is the idle value. */
sealed interface FeedPostEvent {
    /**
     * Set after an event is handled, so the same event can be shown again later.
     */
    data object Acknowledged : FeedPostEvent

    /**
     * SingleFeedPostScreen acknowledges this event and then closes.
     */
    data object ItemDeleted : FeedPostEvent

    /** The golfer's single post: open the comments of the post [feedItemId] (buddies may comment). */
    data class CommentsForBuddies(val feedItemId: Int) : FeedPostEvent

    /** The golfer's single post: open the comments of the post [feedItemId]. */
    data class CommentsForFeedItem(val feedItemId: Int) : FeedPostEvent
}
