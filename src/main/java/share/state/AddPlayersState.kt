/*
 * Describes the add-players screen as either loading or a loaded snapshot of the query, added
 * players, buddies and optional empty text.
 */
package share.state

import checkout.MidaZoBookingPlayersViewData
import customer.views.CustomerViewData

sealed interface AddPlayersState {
    data object Loading : AddPlayersState

    data class Data(
        val isFromCheckout: Boolean,
        val searchQuery: String,
        val addedPlayersInfo: MidaZoBookingPlayersViewData,
        val buddies: List<CustomerViewData>,
        val emptyText: String?,
    ) : AddPlayersState
}
