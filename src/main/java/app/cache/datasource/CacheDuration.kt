package app.cache.datasource

/** How long a cached value stays fresh before CacheDataSource fetches it again. */
enum class CacheDuration(val durationMillis: Long) {
    /**
     * One minute; SHORT is 5 × 60 000 = 300 000 ms, five minutes.
     */
    VERY_SHORT(60_000L),
    SHORT(5 * 60_000L),
}
