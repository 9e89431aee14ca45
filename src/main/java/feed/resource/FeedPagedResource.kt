package feed.resource

import app.feed.request.FeedRequest
import feed.Feed
import feed.FeedItem
import feed.repository.FeedRepository
import feed.repository.FeedRepositoryProvider
import host.HostType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import paging.PagedResource
import resource.PagedResult

/**
 * One admin feed list (published or scheduled) of a host, kept in memory page by page: [loadPage]
 * starts it again for [Params], [loadNext] appends the next page (older posts, by publish date), and
 * [cachedResource] emits the list after every change. The featured posts come with the first page.
 */
abstract class FeedPagedResource(private val feedRepositoryProvider: FeedRepositoryProvider) : PagedResource {

    /** [facilityId] is the host's id, [filterId] a feed to show only its posts (null: all). */
    data class Params(val facilityId: Int, val hostType: HostType, val filterId: Int?)

    /**
     * Serializes loads and edits, so loadNext cannot append to a list loadPage has just reset.
     */
    private val mutex = Mutex()
    /**
     * Null until the first load; cachedResource skips it, so collectors see nothing before a page
     * arrives.
     */
    private val state = MutableStateFlow<PagedResult<FeedItem>?>(null)
    private var params: Params? = null
    private var loaded: List<FeedItem> = emptyList()
    private var featured: List<FeedItem> = emptyList()
    private var hasMore = true

    protected abstract suspend fun fetch(repository: FeedRepository, facilityId: Int, request: FeedRequest): Feed

    /**
     * The featured posts, not the loaded list.
     */
    override fun items(): List<FeedItem> = featured

    fun cachedResource(): Flow<PagedResult<FeedItem>> = state.filterNotNull()

    /** The list as held; a load in flight (a screen's return reloads its first page) is waited for. */
    suspend fun fetchItems(): List<FeedItem> = mutex.withLock { loaded }

    suspend fun pendingItems(): List<FeedItem> = mutex.withLock { featured }

    suspend fun loadPage(params: Params) = mutex.withLock {
        this.params = params
        loaded = emptyList()
        hasMore = true
        load(params, null)
    }

    /** The parameters the list was last loaded for, or null when it was never loaded. */
    fun currentQuery(): Params? = params

    /** Loads the list again from its first page for [params]; a list never loaded stays so. */
    suspend fun reload(params: Params?) {
        // Takes no lock itself; loadPage does.
        if (params != null) loadPage(params)
    }

    suspend fun loadNext() = mutex.withLock {
        // Before any loadPage this does nothing.
        val params = params ?: return@withLock
        // Continues from the last held post's date. A list whose last post has no date asks with
        // null, as the first page does, and so replaces the featured posts.
        if (hasMore) load(params, loaded.lastOrNull()?.body?.date)
    }

    /** Puts [feedItem] in place of the post with its id, or at the top when it is new. */
    suspend fun insertItem(feedItem: FeedItem) = mutex.withLock {
        loaded = if (loaded.any { it.id == feedItem.id }) loaded.map { if (it.id == feedItem.id) feedItem else it }
        else listOf(feedItem) + loaded
        featured = featured.map { if (it.id == feedItem.id) feedItem else it }
        emit()
    }

    override suspend fun updateItem(feedItem: FeedItem) = mutex.withLock {
        loaded = loaded.map { if (it.id == feedItem.id) feedItem else it }
        // A featured post moves to the front of the featured list; an unfeatured one leaves it.
        featured = if (feedItem.isFeatured) listOf(feedItem) + featured.filter { it.id != feedItem.id }
        else featured.filter { it.id != feedItem.id }
        emit()
    }

    override suspend fun updateItemById(itemId: Int) = mutex.withLock {
        // Only the featured list loses the post; the loaded list keeps it.
        featured = featured.filter { it.id != itemId }
        emit()
    }

    suspend fun removeItem(itemId: Int) = mutex.withLock {
        loaded = loaded.filter { it.id != itemId }
        featured = featured.filter { it.id != itemId }
        emit()
    }

    private suspend fun load(params: Params, searchDate: Long?) {
        val repository = feedRepositoryProvider.get(params.hostType)
        val feed = fetch(repository, params.facilityId, FeedRequest(searchDate, PAGE_SIZE, params.filterId))
        // Pages are cut by publish date, so a post already held keeps its place.
        loaded = (loaded + feed.items).distinctBy { it.id }
        // Featured posts come only with the first page.
        if (searchDate == null) featured = feed.featuredItems
        // A short page ends the list: 20 items keep hasMore, 19 stop it. A full last page costs
        // one more, empty, fetch.
        hasMore = feed.items.size >= PAGE_SIZE
        emit()
    }

    private fun emit() {
        // Only the loaded list is emitted; the featured posts are read through items or
        // pendingItems.
        state.value = PagedResult(loaded, hasMore)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
