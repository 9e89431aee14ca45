/*
 * Handles switching tabs: it looks up the tab's stored sort order, clears any search, shows that
 * order's label, resets the paging key and loads the section.
 */
package giveaway.list

import app.giveaway.paging.BaseGiveawaysPagedResource
import app.giveaway3.GiveawaySortOrder
import app.giveaway5.GiveawayListType
import app.giveaway5.GiveawayListViewState
import kotlinx.coroutines.flow.update

class OnTabChangeCoroutine(
    private val viewModel: BaseGiveawayListViewModel,
    private val tab: GiveawayListViewState
) {
    suspend operator fun invoke() {
        val listType: GiveawayListType = viewModel.listTypeOf(tab)
        val sortOrder: GiveawaySortOrder = viewModel.getSelectedSortType(listType)
        // Search text and state are reset so a query from the previous tab does not carry over.
        viewModel.uiState.update {
            it.copy(
                searchQuery = "",
                isSearchActive = false,
                sortLabel = viewModel.getSortLabel(sortOrder)
            )
        }
        // The key is set before loadSection so the load runs with this tab's query.
        viewModel.giveawaysResource().setKey(
            BaseGiveawaysPagedResource.PageKey(
                query = viewModel.buildPageKey(sortOrder),
                updateQuery = false
            )
        )
        viewModel.loadSection(listType, true, true)
    }
}
