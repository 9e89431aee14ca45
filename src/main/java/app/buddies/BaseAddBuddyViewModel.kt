/*
 * Drives an add-buddy screen: a search provider's results are mapped into a UI state flow, while a
 * separate action flow carries one-shot requests such as removal confirmations and alerts.
 * initData starts the provider and the result collector, and onQueryChange stores each query and
 * forwards it to the provider. Clicking an item either asks to confirm removal of an existing
 * buddy or calls the subclass's inviteBuddy, then updates the item, raises an alert and passes the
 * new status to the provider. removeBuddy acts only while a Removing action is pending, and
 * acknowledgeEvent returns the action flow to Idle.
 */
package app.buddies

import androidx.lifecycle.viewModelScope
import app.buddy.search.BuddyCustomerSearchProvider
import app.buddy2.BuddyStatus
import app.customer.search.SearchResult
import app.customer.search.toItem
import buddy.repository.BuddyRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.evsara.admin.R
import dialog.DialogState
import alerts.AlertUi
import viewmodel.BaseSharedViewModel
import invite.InviteResult
import buddies.state.AddBuddyAction
import buddies.state.AddBuddyUiState

/**
 * Subclasses supply only inviteBuddy; runSafely, processError, uiEventFlow and resourceProvider
 * come from BaseSharedViewModel.
 */
abstract class BaseAddBuddyViewModel(
    private val customerSearchProvider: BuddyCustomerSearchProvider,
    private val buddyRepository: BuddyRepository,
) : BaseSharedViewModel() {

    private val uiState = MutableStateFlow(AddBuddyUiState())
    /**
     * Holds one pending action at a time, so a new emit replaces one the screen has not yet
     * acknowledged.
     */
    private val actionState = MutableStateFlow<AddBuddyAction>(AddBuddyAction.Idle)

    val uiStateFlow: StateFlow<AddBuddyUiState>
        get() = uiState

    val actionStateFlow: StateFlow<AddBuddyAction>
        get() = actionState


    fun initData() {
        // Initialization runs in its own coroutine, so the collector below starts without waiting
        // for it.
        viewModelScope.launch { customerSearchProvider.initialize() }
        observeSearchResults()
    }

    private var searchJob: Job? = null


    private fun observeSearchResults() {
        // Cancelling first means repeated initData calls never leave two collectors emitting
        // competing states.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            customerSearchProvider.resultsState
                .catch { throwable -> throwable.processError(showAlert = true) }
                .collect { result ->
                    var newState: AddBuddyUiState? = null
                    when (result) {
                        is SearchResult.Data -> {
                            newState = uiState.value.copy(
                                items = result.items.map { item ->
                                    AddBuddyUiState.Item(
                                        customer = item.customer.toItem(),
                                        status = item.status,
                                        isLoading = false,
                                    )
                                },
                                isEmpty = result.items.isEmpty(),
                            )
                        }

                        is SearchResult.Error -> result.throwable.processError(true)
                        is SearchResult.Idle -> {
                            // Idle clears the list but keeps isEmpty false, so an idle search is
                            // not reported as an empty result.
                            newState = uiState.value.copy(items = emptyList(), isEmpty = false)
                        }

                        is SearchResult.Searching -> uiEventFlow.emit(DialogState.ProfileRefreshEvent)
                    }
                    // Only Data and Idle produce a new state. Error and Searching leave the
                    // list as it is, so the pending general event is acknowledged only when the
                    // list really changes.
                    if (newState != null) {
                        uiState.emit(newState)
                        acknowledgeGeneralEvent()
                    }
                }
        }
    }

    fun onQueryChange(query: String) {
        viewModelScope.launch {
            // The query is stored before it is forwarded, so the state shows the typed text even
            // before any results arrive.
            uiState.emit(uiState.value.copy(query = query))
            customerSearchProvider.onNewQuery(query)
        }
    }

    fun onActionClick(item: AddBuddyUiState.Item) {
        runSafely(
            errorHandled = {
                updateBuddyItem(item) { copy(isLoading = false) }
                false
            },
            showAlert = true,
        ) {
            // Existing buddies are not invited again; a Removing action with isRemoving false
            // waits for removeBuddy to confirm it.
            if (item.status == BuddyStatus.BUDDIES) {
                actionState.emit(
                    AddBuddyAction.Removing(
                        id = item.customer.id,
                        name = item.customer.name,
                        isRemoving = false,
                    )
                )
                return@runSafely
            }

            updateBuddyItem(item) { copy(isLoading = true) }
            val inviteResult = inviteBuddy(
                customerId = item.customer.id,
                customerName = item.customer.name,
                customerUsername = item.customer.username,
                status = item.status,
            )

            // A null result means no status change, so only the spinner is cleared.
            if (inviteResult == null) {
                updateBuddyItem(item) { copy(isLoading = false) }
                return@runSafely
            }

            onBuddyStatusUpdated(item, inviteResult.status, message = inviteResult.message)
        }
    }

    abstract suspend fun inviteBuddy(customerId: Int, customerName: String, customerUsername: String?, status:BuddyStatus): InviteResult?

    private suspend fun onBuddyStatusUpdated(
        item: AddBuddyUiState.Item,
        newStatus: BuddyStatus,
        title: String = resourceProvider.getString(R.string.buddy_status_updated_title),
        message: String,
    ) {
        // The local item changes first, then the alert is raised, and only after that is the new
        // status passed to the provider.
        updateBuddyItem(item) {
            copy(status = newStatus, isLoading = false)
        }
        actionState.emit(AddBuddyAction.ShowAlert(
            alert = AlertUi(title, message),
            id = item.customer.id
        ))

        customerSearchProvider.updateItemStatus(item.customer.id, newStatus)
    }

    fun removeBuddy() {
        runSafely(showAlert = true) {
            // Only acts while a removal is pending confirmation.
            val event = actionState.value as? AddBuddyAction.Removing
                ?: return@runSafely
            // The item must still be in the current list; if a newer search dropped it, nothing is
            // deleted.
            val item = uiState.value.items.find { it.customer.id == event.id }
                ?: return@runSafely
            // isRemoving becomes true before the repository call, so the pending action shows the
            // delete in progress.
            actionState.emit(event.copy(isRemoving = true))
            buddyRepository.deleteBuddy(event.id)
            onBuddyStatusUpdated(
                item,
                BuddyStatus.NOT_BUDDIES,
                title = resourceProvider.getString(R.string.buddy_removed_title),
                message = resourceProvider.getFormattedString(R.string.buddy_removed_message, event.name),
            )
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch { actionState.emit(AddBuddyAction.Idle) }
    }

    fun reset() {
        viewModelScope.launch {
            // Besides clearing state, this cancels the collector, so initData must run again
            // before results reach the list.
            uiState.emit(AddBuddyUiState())
            actionState.emit(AddBuddyAction.Idle)
            searchJob?.cancel()
            uiEventFlow.emit(DialogState.Dismissed)
            customerSearchProvider.reset()
        }
    }

    fun onInviteBuddyClick() {
        viewModelScope.launch { actionState.emit(AddBuddyAction.InviteClick) }
    }

    private suspend fun updateBuddyItem(
        item: AddBuddyUiState.Item,
        update: AddBuddyUiState.Item.() -> AddBuddyUiState.Item,
    ) {
        val currentItems = uiState.value.items
        // If the results were replaced while an invite ran, for example customer 7 no longer
        // listed, the update is skipped.
        if (currentItems.none { it.customer.id == item.customer.id }) return

        val updatedItems = currentItems.toMutableList()
        // Items are matched by customer id rather than equality, because the caller's snapshot may
        // differ from the current item in status or isLoading.
        updatedItems.replaceAll {
            if (it.customer.id == item.customer.id) it.update() else it
        }
        uiState.emit(uiState.value.copy(items = updatedItems))
    }
}
