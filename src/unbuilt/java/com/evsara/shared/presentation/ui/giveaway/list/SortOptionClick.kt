package com.evsara.shared.presentation.ui.giveaway.list

import kotlinx.coroutines.flow.update
import v90.GiveawaySortType
import w90.FetchGiveawaysUseCase

/**
 * As a fun interface with a single suspend method, it lets a suspending lambda serve as a click
 * handler.
 */
internal fun interface OptionClick {
    suspend operator fun invoke()
}

/**
 * Handles a tap on a sort option. It stores the chosen sort for the current list type, updates the
 * sort label, runs a forced fetch with that sort and then reloads the list.
 */
internal class SortOptionClick(
    private val index: Int,
    private val model: BaseGiveawayListViewModel
) : OptionClick {
    override suspend operator fun invoke() {
        // The index is a position in the enum's declared order, so 0 picks the first sort type,
        // and an index past the entries throws.
        val selectedSort = GiveawaySortType.entries[index]
        model.sortTypesFor[model.getSelectedListType()] = selectedSort
        model.acknowledgeEvent()
        model.viewState.update {
            it.copy(sortLabel = model.getSortLabel(selectedSort))
        }
        model.getFetchUseCase().execute(
            FetchGiveawaysUseCase.Params(
                params = model.buildParams(sortType = selectedSort),
                forceRefresh = true
            )
        )
        model.loadGiveaways(model.getSelectedListType())
    }
}
