/*
 * Keeps one shared Compose grid item lambda that draws a giveaway loading placeholder and ignores
 * the Int index it receives.
 */
package app.giveaways.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.giveaway.views.GiveawayLoadingListItemLayout

internal object MyGiveawaysSingletons {

    val itemContent: @Composable LazyGridItemScope.(Int) -> Unit = {
        GiveawayLoadingListItemLayout()
    }
}
