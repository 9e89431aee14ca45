/*
 * Sorts comparables in descending order by swapping the compareTo arguments; reversing it gives
 * NaturalOrder.
 */
package comparison

@Suppress("UNCHECKED_CAST")
object ReverseNaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
