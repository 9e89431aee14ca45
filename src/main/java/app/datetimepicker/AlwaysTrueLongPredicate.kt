/*
 * Confirm predicate that accepts every epoch-millis value; the preview passes it.
 */
package app.datetimepicker

object AlwaysTrueLongPredicate : (Long) -> Boolean {
    override fun invoke(p1: Long): Boolean = true
}
