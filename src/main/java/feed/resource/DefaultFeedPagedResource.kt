/*
 * Loads pages of the main feed from the repository, sending the current offset, the page size and
 * the cursor last passed to reset. Each fetch overwrites pendingItems with that response's
 * featured items, which the base load never merges into items.
 */
package feed.resource

import di.support.InjectableMember
import feed.FeedCursor
import feed.FeedItem
import feed.FeedRequest
import repository.feed.FeedRepository
import javax.inject.Singleton

@Singleton
class DefaultFeedPagedResource @InjectableMember constructor(
    val feedRepository: FeedRepository,
) : BaseFeedPagedResource<FeedCursor>() {

    var pendingItems: List<FeedItem> = emptyList()

    var currentPage: FeedCursor? = null

    override suspend fun fetchItems(): List<FeedItem> = feedRepository.getFeed(
        FeedRequest(nextOffset, PAGE_SIZE, currentPage)
    ).also {
        pendingItems = it.featuredItems
    }.items

    override suspend fun reset(o: FeedCursor?) {
        currentPage = o
        super.reset(o)
    }

    override fun replaceItem(feedItem: FeedItem) {
        super.replaceItem(feedItem)
        // Uses the same id match so that a replaced item is also updated among the featured items.
        pendingItems = pendingItems.map { if (it.id == feedItem.id) feedItem else it }
    }
}
