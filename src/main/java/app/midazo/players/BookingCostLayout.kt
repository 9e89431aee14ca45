/*
 * Lays out a booking's cost breakdown as one top-aligned column: a separator, the green fees title
 * and value, one caption per player-group string, the fee entries or a spacer in their place, a
 * separator only when totals exist, and the total entries. The private CostLayout stacks any list
 * of title/value rows with theme spacing between them and serves both the fee and total lists. The
 * preview composes the layout with sample values.
 */
package app.midazo.players

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.booking.cost.BookingCostViewData
import ui.custom.titleValueEntryLayout
import cost.CostEntry
import ui.indicators.HorizontalSeparatorLine
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography

@Composable
internal fun BookingCostLayout(data: BookingCostViewData) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalSeparatorLine()
        
        // Horizontal insets are fixed at 12dp while the top gap follows the theme spacing, so this
        // row has no bottom padding of its own.
        titleValueEntryLayout(
            modifier = Modifier.padding(
                start = 12.dp,
                top = MaterialTheme.appDimens.spacing,
                end = 12.dp
            ),
            title = data.greenFeesEntry.title,
            value = data.greenFeesEntry.value
        )
        
        // Caches the emptiness check keyed on the list, so it is recomputed only when a list
        // unequal to the previous one arrives.
        val hasGreenFeesByPlayerGroup = remember(data.greenFeesByPlayerGroup) {
            data.greenFeesByPlayerGroup.isNotEmpty()
        }
        
        if (hasGreenFeesByPlayerGroup) {
            // Each string becomes its own caption, indented 20dp, which is more than the 12dp of
            // the green fees row, and limited to two lines.
            data.greenFeesByPlayerGroup.forEach { item ->
                autoSizeText(
                    text = item,
                    modifier = Modifier.padding(start = 20.dp, top = 4.dp, end = 20.dp),
                    style = MaterialTheme.appTypography.caption,
                    color = MaterialTheme.appColors.primary,
                    fontSize = 12.sp,
                    maxLines = 2
                )
            }
        }
        
        // Without fee entries, a spacer of the theme spacing keeps a gap before the totals in
        // place of the padded fee list.
        if (data.feeEntries.isEmpty()) {
            Spacer(modifier = Modifier.height(MaterialTheme.appDimens.spacing))
        } else {
            CostLayout(
                modifier = Modifier.padding(
                    horizontal = MaterialTheme.appDimens.spacing,
                    vertical = MaterialTheme.appDimens.spacing
                ),
                entries = data.feeEntries
            )
        }
        
        val hasTotalEntries = remember(data.totalEntries) {
            data.totalEntries.isNotEmpty()
        }
        
        if (hasTotalEntries) {
            HorizontalSeparatorLine()
        }
        
        // Composed even when the totals list is empty, so its vertical padding still takes up room
        // below the fees.
        CostLayout(
            modifier = Modifier.padding(
                horizontal = MaterialTheme.appDimens.spacing,
                vertical = MaterialTheme.appDimens.spacing
            ),
            entries = data.totalEntries
        )
    }
}

/**
 * Shows entries in order as title/value rows inside the caller's modifier; an empty list leaves
 * only that modifier's padding.
 */
@Composable
private fun CostLayout(
    modifier: Modifier = Modifier,
    entries: List<CostEntry>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // For three entries the index check holds at 0 and 1, giving two spacers between three
        // rows.
        entries.forEachIndexed { index, entry ->
            titleValueEntryLayout(
                title = entry.title,
                value = entry.value
            )
            
            // Space between entries, none after the last one
            if (index < entries.size - 1) {
                Spacer(modifier = Modifier.height(MaterialTheme.appDimens.spacing))
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun BookingCostPreview() {
    BookingCostLayout(
        data = BookingCostViewData(
            greenFeesEntry = CostEntry(
                title = "Green Fees",
                value = "$135.00"
            ),
            greenFeesByPlayerGroup = listOf("2 Players: Public x $85.00"),
            feeEntries = listOf(
                CostEntry(
                    title = "Taxes and/or Fees",
                    value = "$27.20"
                )
            ),
            totalEntries = listOf(
                CostEntry(
                    title = "Deposit (Due Now)",
                    value = "$45.00"
                ),
                CostEntry(
                    title = "Due At Course",
                    value = "$90.00"
                )
            ),
            total = "$135"
        )
    )
}
