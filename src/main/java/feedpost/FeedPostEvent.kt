package feedpost

/** What the single post screen is told once: the post was deleted; [Acknowledged] is the idle value. */
sealed interface FeedPostEvent {
    data object Acknowledged : FeedPostEvent

    data object ItemDeleted : FeedPostEvent
}
