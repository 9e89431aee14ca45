/*
 * Describes the booking list screen: its tabs, the selected tab position, and content that is
 * either items, loading or empty.
 */
package booking

import app.ui.tabs.FeedTab

data class BookingListViewState(
    val tabs: List<FeedTab>,
    val selectedTabPosition: Int,
    val state: BookingListContent
) {
    sealed interface BookingListContent {
        data class Data(val items: List<BookingItemViewData>) : BookingListContent
        data object Loading : BookingListContent
        data object Empty : BookingListContent
    }
}
