/*
 * Applies a tab change. It works out the list type for the given state, closes the search and
 * clears its query, and shows that type's stored sort label. It then runs a fetch with that sort
 * and starts observing the new list with a forced load and the loader shown.
 */
package com.evsara.shared.presentation.ui.giveaway.list

import j20.GiveawayListViewState
import kotlinx.coroutines.flow.update
import w90.FetchGiveawaysUseCase

internal fun interface TabSelection {
    suspend operator fun invoke()
}

internal class TabChangeSelection(
    private val model: BaseGiveawayListViewModel,
    private val state: GiveawayListViewState
) : TabSelection {

    override suspend operator fun invoke() {
        val selectedListType = model.getSelectedListTypeFor(state)
        val selectedSort = model.getSelectedSortType(selectedListType)
        model.viewState.update {
            it.copy(
                searchQuery = "",
                isSearchActive = false,
                sortLabel = model.getSortLabel(selectedSort)
            )
        }
        // The forceRefresh value is false here, unlike the sort and search handlers, which both
        // pass true.
        model.getFetchUseCase().execute(
            FetchGiveawaysUseCase.Params(
                params = model.buildParams(sortType = selectedSort),
                forceRefresh = false
            )
        )
        // This call comes after the fetch so that observation begins once the new tab's parameters
        // have been submitted.
        model.observeDataFor(selectedListType, forceLoad = true, showLoader = true)
    }
}
