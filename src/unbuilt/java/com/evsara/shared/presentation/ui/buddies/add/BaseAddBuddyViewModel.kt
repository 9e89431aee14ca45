/*
 * Drives an add-buddy search screen by holding the search state (query, result items, empty flag)
 * and a single pending UI event in two state flows that the screen reads. initData starts the
 * provider's initial load and one collector that turns each search outcome into buddy items.
 * onQueryChange records the query and asks the provider to search. Tapping a result either raises
 * a removal prompt for existing buddies or calls the subclass's addBuddy, with the item marked
 * busy in the meantime. Each completed status change updates the item by id, raises a dialog event
 * and writes the new status back to the provider.
 */
package com.evsara.shared.presentation.ui.buddies.add

import androidx.lifecycle.viewModelScope
import b80.ProfileUpdate
import bz.UiEffect
import c80.CustomerSearchProvider
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import dialog.DialogData
import ex.Resources.StringRes
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import px.BuddySearchState
import px.BuddySearchState.BuddyItem
import px.BuddyUiEvent
import x00.ProfileFactory
import x00.SearchOutcome
import x80.BuddyRepository
import z80.ActionType

abstract class BaseAddBuddyViewModel(
    protected val customerSearchProvider: CustomerSearchProvider,
    protected val buddyRepository: BuddyRepository,
) : BaseSharedViewModel() {

    private val mutableStateFlow: MutableStateFlow<BuddySearchState> =
        MutableStateFlow(BuddySearchState())
    private val mutableEventFlow: MutableStateFlow<BuddyUiEvent> =
        MutableStateFlow(BuddyUiEvent.Idle)
    /**
     * Keeps the collector from observeSearchResults so a repeated initData replaces it instead of
     * collecting twice.
     */
    private var searchJob: Job? = null
    val stateFlow: StateFlow<BuddySearchState> = mutableStateFlow
    val eventFlow: StateFlow<BuddyUiEvent> = mutableEventFlow

    fun reset() {
        viewModelScope.launch {
            mutableStateFlow.emit(BuddySearchState())
            mutableEventFlow.emit(BuddyUiEvent.Idle)
            // Once cancelled, search results are no longer collected until initData runs again.
            searchJob?.cancel()
            uiEffectFlow.emit(UiEffect.Reset)
            customerSearchProvider.clear()
        }
    }

    fun initData() {
        viewModelScope.launch {
            customerSearchProvider.loadInitial()
        }
        // The collector is launched as its own coroutine, so it runs alongside loadInitial rather
        // than after it.
        observeSearchResults()
    }

    /**
     * Returning null leaves the status unchanged, and onActionClick then only clears the busy
     * flag. A non-null result supplies the new status and the dialog message.
     */
    abstract suspend fun addBuddy(
        id: Int,
        name: String,
        username: String?,
        status: ActionType
    ): ProfileUpdate?

    fun removeBuddy() {
        // Does anything only when the pending event is a BuddyAction, which onActionClick sets for
        // an existing buddy. If that id is no longer in the list, nothing is deleted.
        runSafely(ioDispatcher, showLoading = true) {
            val event = mutableEventFlow.value
            if (event is BuddyUiEvent.BuddyAction) {
                val buddyData = mutableStateFlow.value.items.find { it.profile.id == event.id }
                if (buddyData != null) {
                    // Marks the pending event busy before the delete call so the prompt can
                    // reflect the running request.
                    mutableEventFlow.emit(event.copy(isBusy = true))
                    buddyRepository.deleteBuddy(event.id)
                    onBuddyStatusUpdated(
                        buddyData,
                        ActionType.NOT_BUDDIES,
                        resourceProvider.getString(StringRes.NOT_BUDDY_TITLE),
                        resourceProvider.formatString(StringRes.NOT_BUDDY_MESSAGE, event.name)
                    )
                }
            }
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            mutableEventFlow.emit(BuddyUiEvent.Idle)
        }
    }

    private fun observeSearchResults() {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            customerSearchProvider.results
                .catch {
                    handleError(it, true)
                }
                .collect { outcome ->
                    val current = mutableStateFlow.value
                    when (outcome) {
                        is SearchOutcome.Success -> {
                            // Busy flags are reset to false, so any flag set on the previous list
                            // is dropped when new results arrive.
                            val items = outcome.items.map {
                                BuddyItem(
                                    profile = ProfileFactory.toBuddyProfile(it.profile),
                                    status = it.status,
                                    isBusy = false
                                )
                            }
                            mutableStateFlow.emit(
                                current.copy(
                                    items = items,
                                    isEmpty = outcome.items.isEmpty()
                                )
                            )
                            acknowledgeGeneralEvent()
                        }

                        is SearchOutcome.Error -> {
                            // Errors from the flow itself and error outcomes both go through
                            // handleError with the same flag.
                            handleError(outcome.error, true)
                        }

                        is SearchOutcome.Empty -> {
                            mutableStateFlow.emit(current.copy(items = emptyList(), isEmpty = false))
                            acknowledgeGeneralEvent()
                        }

                        is SearchOutcome.Done -> {
                            // Done only hides loading and leaves the current items untouched.
                            uiEffectFlow.emit(UiEffect.HideLoading)
                        }
                    }
                }
        }
    }

    fun onActionClick(item: BuddyItem) {
        runSafely(
            ioDispatcher,
            onError = {
                updateBuddyItem(item) { copy(isBusy = false) }
                false
            },
            showLoading = true
        ) {
            when (item.status) {
                // An existing buddy is not removed here; the event carries its id and name for
                // removeBuddy to use after confirmation.
                ActionType.BUDDIES -> mutableEventFlow.emit(
                    BuddyUiEvent.BuddyAction(
                        item.profile.id,
                        item.profile.name,
                        false
                    )
                )

                else -> {
                    // The item is marked busy before the request so the row shows progress while
                    // addBuddy runs.
                    updateBuddyItem(item) { copy(isBusy = true) }
                    val status = addBuddy(
                        item.profile.id,
                        item.profile.name,
                        item.profile.username,
                        item.status
                    )
                    if (status == null) {
                        updateBuddyItem(item) { copy(isBusy = false) }
                    } else {
                        onBuddyStatusUpdated(item, status.status, message = status.message)
                    }
                }
            }
        }
    }

    private suspend fun onBuddyStatusUpdated(
        item: BuddyItem,
        newStatus: ActionType,
        title: String = resourceProvider.getString(StringRes.DEFAULT_TITLE),
        message: String
    ) {
        // For example, an item whose addBuddy returns a new status gets that status with busy
        // cleared, then the dialog is shown, then the provider learns the new status.
        updateBuddyItem(item) { copy(status = newStatus, isBusy = false) }
        mutableEventFlow.emit(
            BuddyUiEvent.ShowDialog(
                DialogData(title, message, DialogData.DialogType.Info),
                item.profile.id
            )
        )
        customerSearchProvider.updateStatus(item.profile.id, newStatus)
    }

    private suspend fun updateBuddyItem(
        item: BuddyItem,
        update: BuddyItem.() -> BuddyItem
    ) {
        val list = mutableStateFlow.value.items
        // Returns early when the item has left the list, for example after a newer search replaced
        // it, so a stale item is never written back.
        if (list.find { it.profile.id == item.profile.id } == null) return
        val newList = list.toMutableList()
        // Matching is by profile id, so every entry with that id receives the update.
        newList.replaceAll { if (it.profile.id == item.profile.id) update(it) else it }
        mutableStateFlow.emit(mutableStateFlow.value.copy(items = newList))
    }

    fun onQueryChange(query: String) {
        viewModelScope.launch {
            // The query is stored before searching, so the state keeps the typed text even if the
            // search fails.
            mutableStateFlow.emit(mutableStateFlow.value.copy(query = query))
            customerSearchProvider.search(query)
        }
    }

    fun onInviteBuddyClick() {
        viewModelScope.launch {
            // Like other events, Invite stays current until acknowledgeEvent or reset returns it
            // to Idle.
            mutableEventFlow.emit(BuddyUiEvent.Invite)
        }
    }
}
