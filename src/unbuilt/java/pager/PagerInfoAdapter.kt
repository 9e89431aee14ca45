/*
 * Adapts a Round to Cap, reading page count and offset fraction from state on every access.
 */
package pager

class PagerInfoAdapter(private val state: Round): Cap {
  override val currentPageOffsetFraction: Float
    get() = state.currentPageOffsetFraction()
  override val pageCount: Int
    get() = state.pageCount()
}
