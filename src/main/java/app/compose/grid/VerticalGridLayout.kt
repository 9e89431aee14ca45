package app.compose.grid

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A vertical grid of rows with spans customization.
 *
 * @param columns max number of columns.
 * @param itemCount total number of items.
 * @param modifier [Modifier] to apply to this grid.
 * @param reversed switches the default vertical arrangement. Defaults to false.
 * @param verticalArrangement The vertical arrangement of the rows.
 * @param horizontalArrangement The horizontal arrangement of the columns.
 * @param spanOf function which returns the column span of the item at an index.
 * @param content composable for the item at the given index.
 *
 * Spans configuration example:
 * ```
 * VerticalGridLayout(
 *      columns = 4,
 *      itemCount = 3,
 *      spanOf = { index ->
 *          when(index){
 *              0 -> 4
 *              1 -> 4
 *              else -> 1
 *          }
 *      }
 * ){ index ->
 *      // content to provide
 * }
 * ```
 */
@Composable
fun VerticalGridLayout(
    columns: Int,
    itemCount: Int,
    modifier: Modifier = Modifier,
    reversed: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reversed) Arrangement.Top else Arrangement.Bottom,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    spanOf: (index: Int) -> Int = { 1 },
    content: @Composable (Int) -> Unit,
) {
    Column(
        verticalArrangement = verticalArrangement,
        modifier = modifier,
    ) {
        // Each item's span is clamped before summing, so spans of 0 or 6 in 4 columns count as 1
        // and 4 cells.
        val cellsTotal = (0 until itemCount).sumOf { index -> clampSpan(spanOf(index), columns) }
        // Rounds up to whole rows: 9 cells across 4 columns gives 2 full rows plus 1 partial, so 3
        // rows.
        val rows = (cellsTotal / columns) + if (cellsTotal.mod(columns) > 0) 1 else 0
        // index of the next item to place, running across all rows
        var itemIndex = 0
        repeat(rows) { rowIndex ->
            Row(
                horizontalArrangement = horizontalArrangement,
                modifier = Modifier,
            ) {
                // last row could have empty cells to fill
                val emptyCells = if (
                    itemIndex >= itemCount
                    || (itemIndex == itemCount - 1 && cellsTotal.mod(columns) > 0)
                ) 1 else (columns + 1 - clampSpan(spanOf(itemIndex), columns))
                repeat(emptyCells) { cellIndex ->
                    // single card
                    val span = if (itemIndex < itemCount) clampSpan(spanOf(itemIndex), columns) else 1
                    // The weight equals the span, so within one row a span-2 box gets twice the
                    // width of a span-1 box.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(span.toFloat()),
                    ) {
                        // Past the last item the Box is still emitted but left empty, keeping the
                        // remaining cells of the last row sized.
                        if (itemIndex < itemCount) {
                            content(itemIndex)
                        }
                    }
                    // This counter runs across all rows, so the next row starts with the item
                    // after this row's last.
                    itemIndex++
                }
            }
        }
    }
}

/** Raises [span] to at least 1, then caps it at [columns]. */
fun clampSpan(span: Int, columns: Int): Int {
    // A zero or negative span becomes 1, then anything wider than the grid is cut to the column
    // count.
    val atLeastOne = if (span < 1) 1 else span
    return if (atLeastOne <= columns) atLeastOne else columns
}
