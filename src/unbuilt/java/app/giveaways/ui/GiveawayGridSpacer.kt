package app.giveaways.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope

/**
 * Appends exactly four spacer cells; the object holds no state, so one instance serves every grid.
 */
object GiveawayGridSpacer : (LazyGridScope) -> Unit {

    fun defineSpacer(gridScope: LazyGridScope) {
        // Four spacer cells with default key, span and content type
        gridScope.items(
            count = 4,
            itemContent = SPACER_ITEM_CONTENT
        )
    }

    /**
     * Lets the object be passed wherever a grid content lambda is expected.
     */
    override fun invoke(gridScope: LazyGridScope) {
        defineSpacer(gridScope = gridScope)
    }
}
