/*
 * Adds in-place removal to the ordered-set iterator over a builder. It tracks the builder map's
 * modCount, so next() throws ConcurrentModificationException after changes made outside this
 * iterator.
 */
package app.collections.ordered

import java.util.ConcurrentModificationException

class PersistentOrderedSetBuilderIterator<E> internal constructor(private val builder: PersistentOrderedSetBuilder<E>) :
    PersistentOrderedSetIterator<E>(builder.first, builder.map), MutableIterator<E> {

    private var lastReturned: E? = null
    private var canRemove: Boolean = false
    private var expectedModCount = builder.map.modCount

    private fun checkForComodification() {
        if (builder.map.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }

    private fun checkCanRemove() {
        if (!canRemove)
            throw IllegalStateException()
    }

    override fun next(): E {
        checkForComodification()
        return super.next().also {
            lastReturned = it
            canRemove = true
        }
    }

    /**
     * remove() is allowed once per next(). It deletes the last returned element from the builder,
     * adopts the new modCount so iteration can continue, and steps index back by one.
     */
    override fun remove() {
        checkCanRemove()
        builder.remove(lastReturned as E)
        lastReturned = null
        canRemove = false
        expectedModCount = builder.map.modCount
        index--
    }

}
