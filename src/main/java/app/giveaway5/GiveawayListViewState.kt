package app.giveaway5

import app.ui.tabs.FeedTab

/**
 * View state representing all data needed to render the giveaway list screen.
 */
data class GiveawayListViewState(
	val tabs: List<FeedTab>,
	val selectedTabPosition: Int,
	val searchQuery: String,
	val isSearchingByKeywords: Boolean,
	val selectedSortItemName: String,
	val state: ContentState,
) {
	/**
	 * Describes which content should be rendered for the current screen state.
	 */
	sealed interface ContentState {
		/** Indicates that the list content is being loaded. */
		data object Loading : ContentState

		/** Indicates that the list is empty and the UI should show an empty state. */
		data class Empty(
			val title: String,
			val message: String?,
		) : ContentState

		/** Indicates that there is list content to display. */
		data class Data(
			val items: List<Giveaway>,
		) : ContentState
	}
}
