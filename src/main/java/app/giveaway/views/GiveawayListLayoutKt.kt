/*
 * Wraps a fixed two-column lazy vertical grid with the theme spacing used for giveaway cards.
 * Callers add items through the content lambda, and may pass their own LazyGridState to read or
 * restore the scroll position.
 */
package app.giveaway.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

import ui.styles2.spacing

@Composable
internal fun GiveawayListLayout(
    state: LazyGridState = rememberLazyGridState(),
    content: LazyGridScope.() -> Unit,
) {
    // Cells are separated by medium spacing in both directions, and there is no top padding, so
    // the first row starts flush while a large bottom padding leaves room after the last row.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        contentPadding = PaddingValues(
            start = MaterialTheme.spacing.medium,
            end = MaterialTheme.spacing.medium,
            bottom = MaterialTheme.spacing.large,
        ),
        state = state,
    ) {
        // The content lambda runs in LazyGridScope, where callers declare grid items.
        content()
    }
}
