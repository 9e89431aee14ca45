/*
 * Builds a growing list of giveaways without duplicates and moves a date-plus-id cursor forward
 * after each page. setKey must run before loadNextPage, because it stores the request and resets
 * the cursor, the items and the more-pages flag. Each loadNextPage then copies the cursor into the
 * request, calls the subclass's fetchPage and appends the result.
 */
package app.giveaway.paging

import resource.FeedPageLoader
import app.giveaway3.Giveaway
import app.giveaway3.GiveawayRequest
import app.giveaway3.GiveawaySortOrder

/** Feeds a paginated list using cursor-based loading. */
abstract class BaseGiveawaysPagedResource : FeedPageLoader<BaseGiveawaysPagedResource.Key, Giveaway>() {

    data class Key(
        val request: GiveawayRequest,
        val reload: Boolean
    )

    private var key: Key? = null
    private var cursorDate: String? = null
    private var cursorId: Int? = null
    private var hasMore = true
    private var items: List<Giveaway> = emptyList()

    override suspend fun readItems(): List<Giveaway> = items

    override suspend fun readHasMore(): Boolean = hasMore

    override suspend fun loadNextPage(): List<Giveaway> {
        val pageKey = checkNotNull(key) { "Request must be initialized before loading a page" }
        val request = pageKey.request.copy(
            cursorDate = cursorDate,
            cursorId = cursorId
        )

        val page = fetchPage(request, pageKey.reload)
        val last = page.lastOrNull()
        // The cursor date follows the sort field: the start date for DATE_ADDED, and the end date
        // for both end-based orders.
        cursorDate = when (pageKey.request.sortOrder) {
            GiveawaySortOrder.DATE_ADDED -> last?.apiStartDate
            GiveawaySortOrder.TIME_LEFT,
            GiveawaySortOrder.DATE_ENDED -> last?.apiEndDate
        }
        // An empty page clears both cursor fields and sets hasMore to false.
        cursorId = last?.id
        // A page shorter than 10 items means the end was reached
        hasMore = page.size >= 10
        // Keeps the first copy of each id, so a giveaway repeated on a later page stays where it
        // first appeared.
        items = (items + page).distinctBy { it.id }
        return items
    }

    abstract suspend fun fetchPage(
        request: GiveawayRequest,
        reload: Boolean
    ): List<Giveaway>

    override suspend fun setKey(key: Key) {
        this.key = key
        cursorDate = null
        cursorId = null
        hasMore = true
        items = emptyList()
    }
}
