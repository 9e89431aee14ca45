package app.cache.datasource

import app.core.TimeFormatter
import di.support.InjectableMember

class CacheDataSource<T> @InjectableMember constructor(
    private val dateUtils: TimeFormatter,
    private val period: CacheDuration = CacheDuration.SHORT
) {
    var value: T? = null
        private set
    private var lastUpdated: Long = 0

    /** Manually clear the cache. */
    fun clear() {
        value = null
        lastUpdated = 0
    }

    /**
     * Fetches data from the source and caches it if necessary.
     *
     * @param block Lambda that fetches new data.
     * @param forceRefresh Forces re-fetching even if cache is valid.
     * @return Cached or newly fetched data.
     */
    suspend fun getData(block: suspend () -> T, forceRefresh: Boolean = false): T =
        getNullableData(block, forceRefresh) ?: error("The data can't be null")

    suspend fun getNullableData(block: suspend () -> T, forceRefresh: Boolean = false): T? {
        val currentValue = value
        // After clear() lastUpdated is 0, so the elapsed time spans the whole epoch and the cache
        // counts as stale. getCurrentEpoch() is in seconds, the period in milliseconds.
        val isCacheValid = !forceRefresh
                && (dateUtils.getCurrentEpoch() - lastUpdated) * 1000 < period.durationMillis

        // A null value is never served from cache, so a block that returns null runs again on
        // every call.
        return if (currentValue != null && isCacheValid) {
            currentValue
        } else {
            block().also {
                value = it
                // The time is taken after block finishes, so a slow fetch does not shorten the
                // validity window.
                lastUpdated = dateUtils.getCurrentEpoch()
            }
        }
    }
}
