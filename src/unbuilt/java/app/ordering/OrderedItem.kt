/*
 * Sorts items by key first, then puts settled items ahead of unsettled ones that share a key.
 */
package app.ordering

abstract class OrderedItem : Comparable<OrderedItem> {
    abstract fun getKey(): OrderKey

    abstract fun isSettled(): Boolean

    override fun compareTo(other: OrderedItem): Int {
        val keyCompare = getKey().compareTo(other.getKey())
        return when {
            keyCompare != 0 -> keyCompare
            // Example: with equal keys, this unsettled and other settled, it returns 1, so this
            // item sorts later.
            !isSettled() && other.isSettled() -> 1
            isSettled() && !other.isSettled() -> -1
            else -> keyCompare
        }
    }
}
