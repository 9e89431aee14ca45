package paging

import feed.FeedItem

/**
 * A feed list loaded page by page; [items] are its featured (pinned) posts, the head of the list.
 */
interface PagedResource {
    fun items(): List<FeedItem>
}
