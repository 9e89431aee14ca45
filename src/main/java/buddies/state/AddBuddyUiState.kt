package buddies.state

import app.buddy2.BuddyStatus
import customer.views.CustomerViewData

/** The add-buddy search: the typed query, the customers found with their buddy status, and whether the search found none. */
data class AddBuddyUiState(
    val query: String = "",
    val items: List<Item> = emptyList(),
    val isEmpty: Boolean = false,
) {
    /** One customer found; isLoading while an invite or a status change for them is running. */
    data class Item(
        val customer: CustomerViewData,
        val status: BuddyStatus,
        val isLoading: Boolean,
    )
}
