/*
 * Draws a row of page dots for a Compose pager. It reads pagerState.currentPage during
 * composition, so the highlighted dot follows the current page as it changes.
 */
package indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * One dot per page in a row, [spacing] apart; the pager's current page is drawn in [activeColor],
 * the others in [inactiveColor].
 */
@Composable
fun PagerIndicator(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    activeColor: Color,
    inactiveColor: Color,
    indicatorWidth: Dp,
    indicatorHeight: Dp,
    spacing: Dp,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(spacing)) {
        // pageCount is passed separately from the pager state. If currentPage is at or past
        // pageCount, no dot is highlighted. A width unlike the height turns CircleShape into a
        // pill.
        repeat(pageCount) { page ->
            Box(
                Modifier
                    .size(indicatorWidth, indicatorHeight)
                    .background(if (page == pagerState.currentPage) activeColor else inactiveColor, CircleShape)
            )
        }
    }
}
