package comparison

/**
 * A [Comparator] that compares instances of type [Comparable]
 * by delegating the comparisons to the objects themselves by invoking [Comparable.compareTo].
 */
@Suppress("UNCHECKED_CAST")
object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    /**
     * Returns the shared reverse singleton, so reversing twice gives back NaturalOrder itself.
     */
    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseNaturalOrder
    }

}
