package app.cache.datasource

import app.core.TimeFormatter

/**
 * A generic in-memory cache wrapper that stores cached data keyed by a given type.
 *
 * This class caches data of type [Type] keyed by [Key] and refreshes the data after a configured period
 * or on-demand based on [forceRefresh] flag.
 *
 * @param Key The type used as the cache key (e.g., String, Int).
 * @param Type The type of data being cached.
 * @param dateUtils Used for time-based cache validation.
 * @param cachePeriod Duration before cache entries are considered stale.
 */
abstract class BaseCacheDataSource<Key, Type>(
    private val dateUtils: TimeFormatter,
    private val cachePeriod: CacheDuration
) {
    /**
     * Each key has its own CacheDataSource and timer, so keys expire independently.
     */
    private val cache = mutableMapOf<Key, CacheDataSource<Type>>()

    /** Clears all cached data entries. */
    fun clear() {
        // Dropping the entries also drops their timestamps, so the next getData for any key always
        // fetches.
        cache.clear()
    }

    /** Returns a snapshot of all cached values keyed by ID. */
    @Suppress("UNCHECKED_CAST")
    fun getAllValues(): Map<Key, Type> {
        // The cast is unchecked. A key whose fetch has not finished, or threw, is present here
        // with a null value even though Type may be non-null.
        return cache.mapValues { it.value.value as Type }
    }

    /**
     * Fetches and caches data associated with the given ID.
     *
     * @param key The ID used to identify the cached data.
     * @param forceRefresh If true, ignores the cache and forces a refresh from the source.
     * @return Cached or newly fetched data of type [Type].
     */
    suspend fun getData(key: Key, forceRefresh: Boolean = false): Type {
        // The entry is created before fetchData runs. If the fetch throws, the empty entry stays
        // in the map.
        val cacheDataSource = cache.getOrPut(key) {
            CacheDataSource(dateUtils, cachePeriod)
        }
        return cacheDataSource.getData(
            block = { fetchData(key) },
            forceRefresh = forceRefresh
        )
    }

    /**
     * Fetches fresh data for the given ID from the source.
     *
     * This method must be implemented by subclasses and is called when cache is missing or stale.
     *
     * @param key The ID to identify which data to fetch.
     * @return Data of type [Type].
     */
    abstract suspend fun fetchData(key: Key): Type
}
