package resource

import feed.FeedItem

/**
 * A feed list loaded page by page, as the golfer feed's paged resources (feed.resource) extend it:
 * [load] fetches the next page and answers every item held so far, [reset] starts again from the
 * first page under the key [T] (a feed filter, a profile's query).
 */
abstract class FeedPageLoader<T> {

    /**
     * Backs getItems, so it must answer without making a request.
     */
    abstract suspend fun readItems(): List<FeedItem>

    abstract suspend fun readHasMore(): Boolean

    /**
     * Answers the whole list held, not just the new page, so callers replace their list rather
     * than append to it.
     */
    abstract suspend fun load(): List<FeedItem>

    abstract suspend fun reset(o: T?)

    /** The items loaded so far, without a request: the view models look cached posts up here. */
    suspend fun getItems(): List<FeedItem> = readItems()
}
