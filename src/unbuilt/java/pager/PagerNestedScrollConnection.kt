package pager

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class PagerNestedScrollConnection(
  val isEnabled: Boolean, val isReverse: Boolean, val pagerState: Round
): NestedScrollConnection {

  /**
   * Drag scrolls pass through untouched so the parent can handle them.
   */
  override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
    // Only leftover scroll coming from a fling is consumed
    val postScrollOffset = if (source == NestedScrollSource.Fling
    ) {
      EndRoundData.consumeOffset(available, isEnabled, isReverse)
    } else {
      Offset.Zero
    }

    return postScrollOffset
  }

  /**
   * Velocity is consumed only when the pager sits exactly on a page; mid-swipe it all passes on.
   */
  override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
    // A pager at rest keeps the remaining fling velocity from reaching the parent
    val postFlingVelocity = if (pagerState.currentPageOffsetFraction() == 0F) {
      EndRoundData.consumeVelocity(available, isEnabled, isReverse)
    } else {
      Velocity.Zero
    }

    return postFlingVelocity
  }
}
