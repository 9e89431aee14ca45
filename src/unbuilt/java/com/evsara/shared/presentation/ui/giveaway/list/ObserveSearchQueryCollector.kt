/*
 * Turns each emitted search query into a forced fetch that uses that query. It then reloads the
 * currently selected list with the loader shown, and this reload only starts after the fetch call
 * returns.
 */
package com.evsara.shared.presentation.ui.giveaway.list

import kotlinx.coroutines.flow.FlowCollector
import w90.FetchGiveawaysUseCase

internal class ObserveSearchQueryCollector(
    private val model: BaseGiveawayListViewModel
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        model.getFetchUseCase().execute(
            FetchGiveawaysUseCase.Params(
                params = model.buildParams(searchQuery = value),
                forceRefresh = true
            )
        )
        model.loadGiveaways(
            selectedListType = model.getSelectedListType(),
            showLoader = true
        )
    }
}
