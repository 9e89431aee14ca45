/*
 * Holds the immutable values an add-member screen shows: search query, results, selected ids and
 * button state.
 */
package app.chat.ui4

import customer.views.CustomerViewData

data class AddChatMemberViewData(
    val searchQuery: String,
    val noResults: Boolean,
    val customers: List<CustomerViewData>,
    val selectedCustomerIds: List<Int>,
    val isButtonEnabled: Boolean
)
