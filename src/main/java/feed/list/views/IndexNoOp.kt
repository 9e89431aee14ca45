/*
 * A function object that takes an index and ignores it.
 */
package feed.list.views

object IndexNoOp:  (Int) -> Unit{
    override fun invoke(p1: Int) {}
}
