/*
 * Bundles the tab list, the selected tab index and the current page content into one immutable
 * screen state.
 */
package app.giveaways.state

import app.giveaway5.Giveaway
import app.ui.tabs.FeedTab

public data class MyGiveawaysViewState(
    val tabs: List<FeedTab>,
    val selectedTabPosition: Int,
    val state: GiveawaysPageState,
) {
    /**
     * Exactly one page state applies at a time: loaded items, empty, or loading.
     */
    public sealed interface GiveawaysPageState {
        public data class Data(
            val items: List<Giveaway>,
        ) : GiveawaysPageState
        public data object Empty : GiveawaysPageState
        public data object Loading : GiveawaysPageState
    }
}
