/*
 * Rows of a list: customer entries, each flagged as first or last if it is, and plain string
 * headings.
 */
package app.search.model

import customer.views.CustomerViewData

sealed interface ListItem {
    data class Item(
        val customer: CustomerViewData,
        val isFirst: Boolean = false,
        val isLast: Boolean = false
    ) : ListItem

    data class Title(
        val title: String
    ) : ListItem
}
