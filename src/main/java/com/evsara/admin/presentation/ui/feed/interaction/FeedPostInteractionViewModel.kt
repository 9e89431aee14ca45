/*
 * Holds the reaction-permission options for a feed post, each paired with its localized title,
 * plus the index of the ticked one. The state is built once at construction with reactions and
 * comments preselected. initData later replaces only the selected index, and screens observe the
 * result through getState.
 */
package com.evsara.admin.presentation.ui.feed.interaction

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import feed.AllowReactionsRequest
import interactionstate.ReactionOption
import interactionstate.ReactionState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import reactiontext.titleRes
import inject.ResourceProvider
import viewmodel.BaseSharedViewModel

@HiltViewModel
class FeedPostInteractionViewModel @Inject constructor(
    private val internalResourceProvider: ResourceProvider
) : BaseSharedViewModel() {

    /**
     * Filled by calling buildState during construction, which reads internalResourceProvider; that
     * works because constructor properties are set before this initializer runs.
     */
    private val state = MutableStateFlow(
        buildState()
    )

    // Builds the option list with reactions and comments selected by default.
    fun buildState(): ReactionState {
        val selectedOption = AllowReactionsRequest.REACTIONS_AND_COMMENTS
        return ReactionState(
            AllowReactionsRequest.entries.map { item ->
                ReactionOption(
                    item,
                    internalResourceProvider.getString(item.titleRes())
                )
            },
            AllowReactionsRequest.entries.indexOf(selectedOption)
        )
    }

    /**
     * No choice (null) gives index -1, nothing ticked; the emit runs later in viewModelScope, not
     * synchronously.
     */
    fun initData(selected: AllowReactionsRequest?) {
        viewModelScope.launch {
            state.emit(
                state.value.copy(selectedIndex = AllowReactionsRequest.entries.indexOf(selected))
            )
        }
    }

    /**
     * Returns the mutable flow typed as a read-only StateFlow, so callers can observe it but
     * cannot emit into it.
     */
    fun getState(): StateFlow<ReactionState> {
        return state
    }
}
