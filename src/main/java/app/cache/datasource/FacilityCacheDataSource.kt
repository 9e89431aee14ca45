package app.cache.datasource

import app.core.TimeFormatter
import host.HostEntityContextProvider

class FacilityCacheDataSource<T>(
    private val hostEntityContextProvider: HostEntityContextProvider,
    private val dateUtils: TimeFormatter,
    private val cachePeriod: CacheDuration,
) {
    /**
     * Entries are keyed by the current host id, so each host keeps its own value and timer.
     */
    private val cache = mutableMapOf<Int, CacheDataSource<T>>()

    /** Clears all cached data entries. */
    fun clear() = cache.clear()

    private fun getOrCreateDataSource(): CacheDataSource<T> {
        return cache[hostEntityContextProvider.getCurrentEntityId()]
            ?: CacheDataSource<T>(dateUtils, cachePeriod).also {
                cache[hostEntityContextProvider.getCurrentEntityId()] = it
            }
    }

    /**
     * A missing id and an entry with no value yet both give null.
     */
    fun getValue(id: Int): T? = cache.mapValues { it.value.value }[id]

    /** Returns a snapshot of all cached values keyed by ID. */
    @Suppress("UNCHECKED_CAST")
    fun getAllValues(): Map<Int, T> = cache.mapValues { it.value.value as T }

    /**
     * Fetches cached data from facility or creates a new cache entry if missing.
     *
     * @param block Lambda that provides the data to be cached.
     * @param forceRefresh Forces re-fetching even if cache is valid.
     * @return Cached or newly fetched data.
     */
    suspend fun getData(block: suspend (id: Int) -> T, forceRefresh: Boolean = false): T {
        // The id passed to block is read again when the fetch runs, not taken from the entry
        // lookup.
        return getOrCreateDataSource().getData(
            { block(hostEntityContextProvider.getCurrentEntityId()) },
            forceRefresh
        )
    }

    suspend fun getNullableData(
        block: suspend (id: Int) -> T,
        forceRefresh: Boolean = false
    ): T? {
        return getOrCreateDataSource().getNullableData(
            { block(hostEntityContextProvider.getCurrentEntityId()) },
            forceRefresh
        )
    }
}
