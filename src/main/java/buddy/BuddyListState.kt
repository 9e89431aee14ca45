/*
 * Buddy list screen state: loading, or the search query with its customer items and an
 * empty-placeholder flag.
 */
package buddy

import customer.views.CustomerViewData

sealed interface BuddyListState {
    data object Loading : BuddyListState
    data class Data(
        val searchQuery: String,
        val items: List<CustomerViewData>,
        val showEmptyPlaceholder: Boolean
    ) : BuddyListState
}
