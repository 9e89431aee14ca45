/*
 * Builds one grid cell per loaded giveaway, keyed by id, each drawn by the list-item layout with a
 * click handler built from the tab callback. The instance is itself a grid-content function, so
 * invoke simply runs defineLayout.
 */
package app.giveaways.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.remember
import app.giveaway.views.GiveawayListItemLayout
import app.giveaways.state.MyGiveawaysViewState

class GiveawayGridBuilder(
    private val viewState: MyGiveawaysViewState,
    private val onTabSelected: (Int) -> Unit
) : (LazyGridScope) -> Unit {

    fun defineLayout(gridScope: LazyGridScope) {
        // Only valid once the page has loaded; any other state throws ClassCastException here, so
        // callers must check for Data first.
        val giveaways = (viewState.state as MyGiveawaysViewState.GiveawaysPageState.Data).items

        // Ids must be unique within the list, because lazy grids reject duplicate keys.
        gridScope.items(
            items = giveaways,
            key = { giveaway -> giveaway.id },
            contentType = { "giveaway" }
        ) { giveaway ->
            val onGiveawayClick = remember(onTabSelected, giveaway) {
                // Remembered per cell, so the handler is rebuilt only when the callback or
                // giveaway changes.
                GiveawayItemEffect(
                    onTabSelected = onTabSelected,
                    giveaway = giveaway,
                )
            }

            GiveawayListItemLayout(data = giveaway, onClick = onGiveawayClick)
        }
    }

    override fun invoke(gridScope: LazyGridScope) {
        defineLayout(gridScope = gridScope)
    }
}
