/*
 * Loads pages of feed items from the repository for one id and cursor type, using the inherited
 * offset and page size. reset stores the Args before clearing paging state, and refresh clears
 * that state again while keeping the stored Args.
 */
package feed.resource

import di.support.InjectableMember
import feed.FeedItem
import feed.FeedQuery
import feed.FeedQueryId
import feed.FeedCursor
import repository.feed.FeedRepository
import javax.inject.Singleton

@Singleton
class ArgsFeedPagedResource @InjectableMember constructor(
    val feedRepository: FeedRepository,
) : BaseFeedPagedResource<ArgsFeedPagedResource.Args>() {

    var args: Args? = null

    override suspend fun fetchItems(): List<FeedItem> {
        // Throws IllegalStateException until reset has stored non-null Args.
        val a = args ?: error("Args required")
        return feedRepository.getFeedItems(
            FeedQuery(
                a.id,
                a.type,
                nextOffset,
                PAGE_SIZE
            )
        )
    }

    override suspend fun reset(o: Args?) {
        args = o
        super.reset(o)
    }

    suspend fun refresh() {
        val a = args ?: error("Args required")
        super.reset(a)
    }

    data class Args(
        val id: FeedQueryId,
        val type: FeedCursor,
    )

}
