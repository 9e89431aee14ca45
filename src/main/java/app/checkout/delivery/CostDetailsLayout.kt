/*
 * Shows cost entries below a separator line, one title and value row per entry, in a padded column
 * with even spacing between rows.
 */
package app.checkout.delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cost.CostEntry
import ui.custom.titleValueEntryLayout
import ui.indicators.HorizontalSeparatorLine
import ui.styles2.appDimens

/**
 * Rows appear in list order, and an empty list still draws the separator and top spacer.
 */
@Composable
fun CostDetailsLayout(
    entries: List<CostEntry>
) {
    Column {
        HorizontalSeparatorLine()

        // The gap above the rows equals the inner column's side padding, since both use
        // sectionSpacing.
        Spacer(modifier = Modifier.height(MaterialTheme.appDimens.sectionSpacing))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.appDimens.sectionSpacing),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.appDimens.itemSpacing)
        ) {
            // Gaps between rows come from the column's spacedBy arrangement, not from the rows.
            entries.forEach { entry ->
                titleValueEntryLayout(
                    title = entry.title,
                    value = entry.value
                )
            }
        }
    }
}
