/*
 * Handles a sort option pick: it resolves the chosen order, stores it for the selected tab,
 * updates the shown label, swaps the paging key and refreshes the tab.
 */
package giveaway.list

import app.giveaway.paging.BaseGiveawaysPagedResource
import app.giveaway3.GiveawaySortOrder
import app.giveaway5.GiveawayListType
import kotlin.enums.EnumEntries
import kotlinx.coroutines.flow.update

class OnSortOptionClickCoroutine(
    private val sortIndex: Int,
    private val viewModel: BaseGiveawayListViewModel
) {
    suspend operator fun invoke() {
        val SortOptionEntries: EnumEntries<GiveawaySortOrder> = GiveawaySortOrder.entries
        // sortIndex is a position in the enum's declaration order; an index outside that range
        // throws IndexOutOfBoundsException.
        val sortOrder = SortOptionEntries[sortIndex]
        val listType: GiveawayListType = viewModel.selectedListType()
        // Remember the chosen sort order for the current tab
        viewModel.endedGiveawaysResource.put(listType, sortOrder)
        viewModel.acknowledgeEvent()
        viewModel.uiState.update {
            it.copy(sortLabel = viewModel.getSortLabel(sortOrder))
        }
        // updateQuery is true here, whereas the tab-change handler passes false.
        viewModel.giveawaysResource().setKey(
            BaseGiveawaysPagedResource.PageKey(
                query = viewModel.buildPageKey(sortOrder),
                updateQuery = true
            )
        )
        viewModel.refreshTab(
            tab = viewModel.selectedListType()
        )
    }
}
