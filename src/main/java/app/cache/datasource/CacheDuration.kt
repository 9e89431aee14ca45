package app.cache.datasource

/**
 * How long a [CacheDataSource] serves its value before fetching again.
 */
enum class CacheDuration(val durationMillis: Long) {
    VERY_SHORT(60_000L),
    SHORT(5 * 60_000L),
}
