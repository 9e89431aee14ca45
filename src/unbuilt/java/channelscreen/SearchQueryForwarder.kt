/*
 * Forwards each search text it receives straight to the view model's setSearchQuery, without
 * touching any local state.
 */
package channelscreen

import viewmodel.ChannelsViewModel

class SearchQueryForwarder(private val viewModel: ChannelsViewModel) : (String) -> Unit {
    fun onSearchQuery(query: String) {
        viewModel.setSearchQuery(query)
    }

    override fun invoke(p1: String) {
        onSearchQuery(p1)
    }
}
