/*
 * Holds the search state as one of three cases, each with a title and optional results: no search,
 * an email query, or a first and last name query.
 */
package app.search.model

import fielddata.ActionUrl

sealed class SearchState(
    open val title: String,
    open val results: List<ListItem>?
) {
    /**
     * Has no query fields, an empty title and null results.
     */
    object EmptySearch : SearchState("", null)

    data class EmailSearch(
        override val title: String,
        override val results: List<ListItem>?,
        val query: ActionUrl,
        val isButtonEnabled: Boolean,
    ) : SearchState(title, results)

    data class NameSearch(
        override val title: String,
        override val results: List<ListItem>?,
        val firstName: ActionUrl,
        val lastName: ActionUrl,
        val isButtonEnabled: Boolean
    ) : SearchState(title, results)
}
