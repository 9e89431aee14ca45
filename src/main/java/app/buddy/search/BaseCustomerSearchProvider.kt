/*
 * Keeps customer search results for later lookup and lets one customer's status change in place.
 * Each onResults call merges the delivered customers into a map keyed by customer id, where a
 * repeated id replaces the earlier entry. updateItemStatus edits only the list currently held in
 * resultsState, not that map.
 */
package app.buddy.search

import app.buddy2.BuddyStatus
import app.buddy2.SearchCustomer
import app.customer.search.SearchResult

abstract class BaseCustomerSearchProvider : app.customer.search.BaseCustomerSearchProvider<SearchCustomer>() {

    private var itemsById: Map<Int, SearchCustomer> = emptyMap()

    override fun onResults(result: List<SearchCustomer>) {
        super.onResults(result)
        itemsById = itemsById.toMutableMap().apply { putAll(result.associateBy { it.customer.id }) }
    }

    fun getItems() = itemsById.values.toList()

    suspend fun updateItemStatus(customerId: Int, newStatus: BuddyStatus) {
        val currentResults = resultsState
        val current = currentResults.value as? SearchResult.Data
        // Nothing is emitted when the current result is not Data or holds no customer with this
        // id.
        val currentCustomer = current?.items?.find { it.customer.id == customerId } ?: return

        resultsState.emit(
            SearchResult.Data(
                current.items.toMutableList().apply {
                    replaceAll {
                        it.updateStatusIfMatch(customerId, newStatus)
                    }
                }
            )
        )
    }

    private fun SearchCustomer.updateStatusIfMatch(
        customerId: Int,
        newStatus: BuddyStatus
    ) = if (customer.id == customerId) {
        copy(status = newStatus)
    } else {
        this
    }
}
