package app.cache.datasource

/** How long a cached answer counts as fresh. */
enum class CacheDuration(val durationMillis: Long) {
    VERY_SHORT(30_000L),
    SHORT(5 * 60_000L),
}
