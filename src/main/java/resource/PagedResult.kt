/*
 * Holds one page of items and whether more pages follow.
 */
package resource

data class PagedResult<T>(
    val items: List<T>,
    val hasMore: Boolean
)
