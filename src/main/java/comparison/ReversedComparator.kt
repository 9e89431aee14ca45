package comparison

/**
 * A [Comparator] that applies the inverse compare of the wrapped comparator.
 */
class ReversedComparator<T>(val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T) = comparator.compare(b, a)
    /**
     * Reversing unwraps to the original comparator rather than nesting another wrapper.
     */
    override fun reversed(): Comparator<T> = comparator
}
