/*
 * Models a connections screen as either loading or loaded with a search query and lists of
 * received and sent customers.
 */
package app.requests

import customer.views.CustomerViewData

sealed interface ConnectionsState {

    data object Loading: ConnectionsState

    data class Data(
        val searchQuery: String,
        val received: List<CustomerViewData>,
        val sent: List<CustomerViewData>,
        val showEmptyPlaceholder: Boolean
    ) : ConnectionsState
}
