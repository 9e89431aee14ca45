/*
 * Stores each edited search text in the shared Compose state, then passes the same text to the
 * view model's setSearchQuery.
 */
package channelscreen

import androidx.compose.runtime.MutableState
import viewmodel.ChannelsViewModel

class SearchQueryListener(private val query: MutableState<String>, private val viewModel: ChannelsViewModel) : (String) -> Unit {
    fun onQueryEdited(value: String) {
        query.value = value
        viewModel.setSearchQuery(value)
    }

    override fun invoke(p1: String) {
        onQueryEdited(p1)
    }
}
