/*
 * Provides inline List helpers that step through items by index instead of an iterator: one runs
 * an action per item, one maps items into a supplied collection and returns it, and one pairs each
 * item with its successor.
 */
package app.text.layout

/*
 *
 * ListUtils
 * ~~~~~~~~~~
 *
 * Index based implementations of `forEach()`, `mapTo()` and `zipWithNext()`.
 *
 */

internal inline fun <T> List<T>.forEachItem(action: (T) -> Unit) {
    val size = size
    for (index in 0 until size) {
        action(get(index))
    }
}

internal inline fun <T, R, C : MutableCollection<in R>> List<T>.mapInto(
        destination: C,
        transform: (T) -> R
): C {
    val size = size
    for (index in 0 until size) {
        val transformed = transform(this[index])
        destination.add(transformed)
    }
    return destination
}

internal inline fun <T, R> List<T>.zipAdjacent(transform: (T, T) -> R): List<R> {
    // A list with fewer than two items has no adjacent pair; three items [a, b, c] yield two
    // results, transform(a, b) then transform(b, c).
    if (size == 0 || size == 1) return emptyList()

    val accumulator = ArrayList<R>()
    var current = this[0]

    for (index in 0 until lastIndex) {
        val next = this[index + 1]
        accumulator.add(transform(current, next))
        current = next
    }
    return accumulator
}
