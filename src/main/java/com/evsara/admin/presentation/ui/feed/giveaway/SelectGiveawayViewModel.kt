/*
 * Loads the active giveaways for the current host context when the lifecycle is created and
 * publishes them as Empty or Loaded state. Any id already stored in the shared data holder becomes
 * the initial selection. Taps on items toggle the selected index in that state. The button writes
 * the chosen id back to the holder and emits a dialog close event. Both handlers do nothing until
 * the state is Loaded.
 */
package com.evsara.admin.presentation.ui.feed.giveaway

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dialog.DialogState
import feed.repository.FeedRepositoryProvider
import giveaway.SelectGiveawayDataHolder
import hostcontext.HostContextDataHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import selection.GiveawayItem
import selection.GiveawaySelectionState
import viewmodel.BaseSharedViewModel
import javax.inject.Inject

@HiltViewModel
class SelectGiveawayViewModel @Inject constructor(
    private val feedRepositoryProvider: FeedRepositoryProvider,
    private val hostContextDataHolder: HostContextDataHolder,
    private val selectGiveawayDataHolder: SelectGiveawayDataHolder,
) : BaseSharedViewModel() {

    /**
     * The repository is resolved on first use, which is initData, so the host context must be set
     * before onCreate runs.
     */
    private val feedRepository by lazy {
        feedRepositoryProvider.get(hostContextDataHolder.getHostContext().type)
    }

    private val stateFlow = MutableStateFlow<GiveawaySelectionState>(GiveawaySelectionState.Initial)
    val state: StateFlow<GiveawaySelectionState> = stateFlow

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initData()
    }

    private fun initData() = runSafely(showLoading = true) {
        val giveaways = feedRepository.getActiveGiveaways(hostContextDataHolder.getHostContext().id)
        val items = giveaways.map { GiveawayItem(id = it.id, description = it.title, image = it.image) }
        val newState = when {
            giveaways.isEmpty() -> GiveawaySelectionState.Empty
            else -> {
                // This is the id stored by an earlier onButtonClick, or null if none was stored.
                val selectedId = selectGiveawayDataHolder.selected.value
                // When the stored id is not among the loaded items, indexOfFirst yields -1 rather
                // than null, so that -1 is mapped to a null selection.
                val selectedIndex = selectedId?.let { id -> items.indexOfFirst { it.id == id }.takeIf { it != -1 } }
                GiveawaySelectionState.Loaded(
                    items = items,
                    selectedIndex = selectedIndex,
                    isSubmitButtonEnabled = items.isNotEmpty(),
                )
            }
        }
        stateFlow.emit(newState)
    }

    fun onButtonClick() {
        val state = stateFlow.value as? GiveawaySelectionState.Loaded ?: return
        viewModelScope.launch {
            // With no selection this passes null to select, so confirming without a choice clears
            // the stored id.
            val id = state.selectedIndex?.let { state.items[it].id }
            selectGiveawayDataHolder.select(id)
            uiEventFlow.emit(DialogState.Close)
        }
    }

    fun onSelectItem(id: Int) {
        val state = stateFlow.value as? GiveawaySelectionState.Loaded ?: return
        viewModelScope.launch {
            val currentId = state.selectedIndex?.let { state.items[it].id }
            // Selecting the already selected item clears the selection
            val newIndex = if (currentId == null || currentId != id) {
                // For example, with items of ids 4, 7 and 9, tapping 9 gives index 2, and an
                // unknown id gives null.
                state.items.indexOfFirst { it.id == id }.takeIf { it != -1 }
            } else {
                null
            }
            while (true) {
                val currentState = stateFlow.value
                // The loop stores a copy of the snapshot taken on entry, replacing whatever state
                // it finds.
                if (stateFlow.compareAndSet(currentState, state.copy(selectedIndex = newIndex))) break
            }
        }
    }
}
