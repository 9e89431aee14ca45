/*
 * Acts as the mutable counterpart of PersistentOrderedSet. It edits a map builder and its own
 * first and last fields in place, using the same link updates as the set, and build() wraps the
 * current state in a new set. The set property remembers the result of the last build.
 */
package app.collections.ordered

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain

class PersistentOrderedSetBuilder<E>(set: PersistentOrderedSet<E>) : AbstractMutableSet<E>(), PersistentSet.Builder<E> {

    var set = set
        private set

    internal var first = set.first
    internal var last = set.last
    internal val map = set.map.builder()

    override fun build(): PersistentSet<E> {
        val newMap = map.build()
        // Nothing changed since the last build: hand back the same set.
        if (newMap === set.map) {
            return set.also { this.set = it }
        }
        // The new set is cached, so a later build with no changes can return it.
        return PersistentOrderedSet<E>(first, last, newMap).also { this.set = it }
    }

    override fun add(element: E): Boolean {
        return when {
            map.containsKey(element) -> false
            isEmpty() -> {
                first = element
                last = element
                map[element] = Links()
                true
            }
            else -> {
                // The old last element's link is rewritten before last moves, while last still
                // points at the current tail.
                val lastLink = map[last as E]!!
                map[last as E] = lastLink.withNext(element)
                map[element] = Links(last)
                last = element
                true
            }
        }
    }

    override fun clear() {
        map.clear()
        // EndOfChain marks that there is no first or last element, the same as in the empty set.
        first = EndOfChain
        last = EndOfChain
    }

    override fun contains(element: E) =
        map.containsKey(element)

    override val size
        get() = map.size

    override fun iterator(): MutableIterator<E> {
        return PersistentOrderedSetBuilderIterator(this)
    }

    override fun remove(element: E): Boolean {
        // The map removal hands back the element's links, or null when the element is absent, in
        // which case nothing changes.
        val links = map.remove(element) ?: return false
        if (links.hasPrevious) {
            val prevLink = map[links.previous as E]!!
            map[links.previous as E] = prevLink.withNext(links.next)
        } else {
            // With no previous element, the removed element was the head, so its next element
            // becomes first.
            first = links.next
        }
        if (links.hasNext) {
            val nextLink = map[links.next as E]!!
            map[links.next as E] = nextLink.withPrevious(links.previous)
        } else {
            last = links.previous
        }
        return true
    }

}
