/*
 * Supplies two reusable lazy-grid item lambdas for loading states. One draws a centred spinner in
 * the primary colour, and the other draws a placeholder giveaway list item.
 */
package giveaway.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.giveaway.views.GiveawayLoadingListItemLayout
import ui.indicators.LoadingIndicator
import ui.styles2.appColors
import ui.styles2.spacing

object GiveawayListComposables {
    /**
     * The spinner spans the full width and uses the theme's item spacing as bottom padding, so it
     * keeps the same gap as the items around it.
     */
    val itemContent: @Composable() (LazyGridItemScope.() -> Unit) = {
        Box(
            Modifier.fillMaxWidth().padding(bottom = MaterialTheme.spacing.itemSpacing),
            Alignment.Center,
        ) {
            LoadingIndicator(true, color = MaterialTheme.appColors.primary)
        }
    }
    /**
     * The Int index is ignored, so every placeholder cell looks the same.
     */
    val itemsContent: @Composable (LazyGridItemScope.(Int) -> Unit) = {
        GiveawayLoadingListItemLayout()
    }
}
