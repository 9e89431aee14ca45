package feed.resource

import feed.FeedItem
import resource.FeedPageLoader

abstract class BaseFeedPagedResource<T> : FeedPageLoader<T>() {

    companion object {
        const val PAGE_SIZE = 20
    }

    var nextOffset: Long? = null
    var items: List<FeedItem> = emptyList()
    private var hasMore: Boolean = true

    abstract suspend fun fetchItems(): List<FeedItem>
    override suspend fun readItems(): List<FeedItem> = items

    override suspend fun readHasMore(): Boolean = hasMore

    override suspend fun load(): List<FeedItem> {
        val incoming = fetchItems()
        // The cursor for the next request comes from the last incoming item's body date; an empty
        // page sets it to null.
        nextOffset = incoming.lastOrNull()?.body?.date
        // A page shorter than PAGE_SIZE means there is nothing more to load
        hasMore = incoming.size >= PAGE_SIZE
        // Pages accumulate; when an id repeats, the copy already held wins over the incoming one.
        items = (items + incoming).distinctBy { it.id }
        return items
    }

    fun removeItem(id: Int) {
        items = items.filter { it.id != id }
    }

    open fun replaceItem(feedItem: FeedItem) {
        items = items.map { if (it.id == feedItem.id) feedItem else it }
    }

    /**
     * The argument is ignored here; subclasses store it before calling this.
     */
    override suspend fun reset(o: T?) {
        nextOffset = null
        hasMore = true
        items = emptyList()
    }

}
