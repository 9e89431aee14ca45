package paging

import feed.FeedItem

/**
 * A feed list loaded page by page; [items] are its featured (pinned) posts, the head of the list.
 */
interface PagedResource {
    /**
     * Returns only the pinned head of the list, not every loaded page.
     */
    fun items(): List<FeedItem>

    /** Puts [feedItem] in place of the post with its id, pinned posts included. */
    suspend fun updateItem(feedItem: FeedItem)

    /** Takes the post [itemId] off the pinned posts (it stays in the list). */
    suspend fun updateItemById(itemId: Int)
}
