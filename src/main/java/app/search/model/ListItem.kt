package app.search.model

import customer.views.CustomerViewData

/** A row of the payee search results: a group's title, or a customer with its place in the group. */
sealed interface ListItem {
    data class TitleItem(val title: String) : ListItem

    data class CustomerItem(
        val customer: CustomerViewData,
        val isFirstItem: Boolean,
        val isLastItem: Boolean,
    ) : ListItem
}
