/*
 * Keeps a persistent set that iterates in insertion order. It stores a Links value for each
 * element in a hash map, naming that element's previous and next element, and also keeps the first
 * and last element. Each single update returns a new set over an updated map. Bulk operations go
 * through PersistentOrderedSetBuilder and its build().
 */
package app.collections.ordered

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain

// Insertion-ordered persistent set: each element maps to the links of its neighbours.
class PersistentOrderedSet<E> internal constructor(
    val first: Any?, val last: Any?,
    val map: PersistentHashMap<E, Links>,
) : AbstractSet<E>(), PersistentSet<E> {

    companion object {
        // EndOfChain stands for the missing first and last element of an empty set.
        private val EMPTY = PersistentOrderedSet<Any?>(EndOfChain, EndOfChain, PersistentHashMap.emptyOf())
        /**
         * One empty instance is shared by every element type through an unchecked cast, and
         * clear() returns it too.
         */
        fun <E> empty(): PersistentSet<E> = EMPTY as PersistentSet<E>
    }

    override fun add(element: E): PersistentSet<E> =
        when {
            // Adding an element that is already present returns this same set, so the element
            // keeps the position it got when first inserted.
            map.containsKey(element) -> this
            // A lone element becomes both first and last.
            isEmpty() -> PersistentOrderedSet(element, element, map.put(element, Links()))
            else -> {
                val last = this.last as E
                val lastLink = map[last]!!
                // The map is updated twice: the old last element gains a next link to the new
                // element, and the new element records the old last as its previous. For example,
                // adding c to [a, b] sets b.next = c and c.previous = b, and last becomes c.
                val newMap = map.put(last, lastLink.withNext(element)).put(element, Links(last))
                PersistentOrderedSet(first, element, newMap)
            }
        }

    override fun addAll(elements: Collection<E>): PersistentSet<E> =
        builder().apply { addAll(elements) }.build()

    override fun builder(): PersistentSet.Builder<E> =
        PersistentOrderedSetBuilder(this)

    override fun clear(): PersistentSet<E> =
        empty()

    override fun remove(element: E): PersistentSet<E> {
        // An absent element returns this set unchanged.
        val links = map[element] ?: return this
        var newMap = map.remove(element)
        // Join the neighbours of the removed element to each other.
        if (links.hasPrevious) {
            val previous = links.previous as E
            val prevLink = newMap[previous]!!
            newMap = newMap.put(previous, prevLink.withNext(links.next))
        }
        if (links.hasNext) {
            val next = links.next as E
            val nextLink = newMap[next]!!
            newMap = newMap.put(next, nextLink.withPrevious(links.previous))
        }
        // Removing the head makes its next element the new first, and removing the tail makes its
        // previous element the new last. For example, removing a from [a, b, c] gives first = b
        // and last = c.
        val newFirst = if (links.hasPrevious) first else links.next
        val newLast = if (links.hasNext) last else links.previous
        return PersistentOrderedSet(newFirst, newLast, newMap)
    }

    override fun removeAll(elements: Collection<E>): PersistentSet<E> =
        builder().apply { removeAll(elements) }.build()

    override fun retainAll(elements: Collection<E>): PersistentSet<E> =
        builder().apply { retainAll(elements) }.build()

    override fun removeAll(predicate: (E) -> Boolean): PersistentSet<E> =
        builder().apply { removeAll(predicate) }.build()

    override fun contains(element: E) =
        map.containsKey(element)

    /**
     * Size comes from the map, which holds one entry per element.
     */
    override val size
        get() = map.size

    /**
     * The iterator is given the first element and the map to walk from.
     */
    override fun iterator(): Iterator<E> =
        PersistentOrderedSetIterator(first, map)
}
