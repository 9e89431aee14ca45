/*
 * Drives a sheet for adding customers to a chat channel. It sets up the search provider with
 * course chat data, turns its search results into a Loaded screen state, and lets the user toggle
 * customers once each is confirmed as a chat user. uiState holds what the screen shows. eventFlow
 * holds the latest event until acknowledgeEvent resets it. members and selectedMembers keep the
 * Customer objects behind the ids on screen. Adding calls the chat client with the selected guids,
 * then resets the state to its initial form.
 */
package com.evsara.admin.presentation.ui.chat.addmember

import app.channel.ChannelState
import app.chat.ui4.AddChatMemberViewData
import app.customer.Customer
import app.customer.search.SearchResult
import app.customer.search.toItem
import chat.ChatHostFlowDataHolder
import chat.wrapper.ChatClientProvider
import course.chat.CourseChatViewModel
import customer.views.CustomerViewData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import dialog.DialogState
import app.chat2.ChatUser
import viewmodel.BaseSharedViewModel
import chat.addmember.model.AddChatMemberEvent
import chat.addmember.model.AddChatMemberUiState
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AddChatMemberViewModel @Inject constructor(
    private val customerSearchProvider: CourseChatViewModel,
    private val chatClientProvider: ChatClientProvider,
    private val dataHolder: ChannelState,
    private val chatHostFlowDataHolder: ChatHostFlowDataHolder,
) : BaseSharedViewModel() {

    /**
     * The shown code only ever emits Loaded states, so the Loaded casts in the handlers succeed
     * unless another state is emitted elsewhere.
     */
    private val uiState = MutableStateFlow(buildInitialState())
    /**
     * Acknowledge is the neutral value; because this is a StateFlow, an event equal to the current
     * one is not delivered again.
     */
    private val eventFlow = MutableStateFlow<AddChatMemberEvent>(AddChatMemberEvent.Acknowledge)
    /**
     * Holds the full list from the last Data result, including customers hidden because they are
     * already in the channel; onCustomerSelect looks up tapped rows here.
     */
    private var members = emptyList<Customer>()
    /**
     * Unlike members, this list is not replaced by a new search, so selections survive query
     * changes.
     */
    private var selectedMembers = emptyList<Customer>()

    init {
        viewModelScope.launch {
            // courseChatData is assigned before initialize() in the same coroutine, so initialize
            // sees it.
            customerSearchProvider.courseChatData = chatHostFlowDataHolder.getCourseChatData()
            customerSearchProvider.initialize()
        }
        observeSearchResults()
    }

    fun getUiState(): StateFlow<AddChatMemberUiState> = uiState

    fun getEvents(): StateFlow<AddChatMemberEvent> = eventFlow

    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(AddChatMemberEvent.Acknowledge)
        }
    }

    private fun buildInitialState(): AddChatMemberUiState {
        return AddChatMemberUiState.Loaded(
            data = AddChatMemberViewData(
                searchQuery = "",
                noResults = false,
                customers = emptyList(),
                selectedCustomerIds = emptyList(),
                isButtonEnabled = false
            )
        )
    }

    private fun observeSearchResults() {
        viewModelScope.launch {
            // catch handles only errors from the upstream flow; once it runs, collection of
            // results stops.
            customerSearchProvider.resultsState.catch { error ->
                handleError(error)
            }.collect { result ->
                val currentState = uiState.value as? AddChatMemberUiState.Loaded ?: return@collect

                // Each result maps to a new state or to null; null leaves the screen state
                // untouched.
                val updateIfNeeded: AddChatMemberUiState.Loaded? = when (result) {
                    is SearchResult.Idle -> {
                        // Idle clears the list but keeps the query and selection.
                        currentState.copy(
                            data = currentState.data.copy(
                                noResults = false,
                                customers = emptyList()
                            )
                        )
                    }

                    is SearchResult.Searching -> {
                        // Searching only raises an event, so earlier results stay visible
                        // meanwhile.
                        eventFlow.emit(AddChatMemberEvent.Searching)
                        null
                    }

                    is SearchResult.Error -> {
                        handleError(result.throwable)
                        null
                    }

                    is SearchResult.Data -> {
                        members = result.items
                        currentState.copy(
                            data = currentState.data.copy(
                                customers = result.items.filter {
                                    // Customers whose guid is already in the channel are hidden.
                                    // noResults uses the unfiltered list, so if three results are
                                    // all existing members the list is empty but noResults stays
                                    // false.
                                    !dataHolder.items.contains(it.guid)
                                }.map { it.toItem() },
                                noResults = result.items.isEmpty()
                            )
                        )
                    }
                }

                if (updateIfNeeded != null) {
                    uiState.emit(updateIfNeeded)
                    // Resets eventFlow to Acknowledge after Idle or Data, clearing a pending
                    // Searching event.
                    acknowledgeEvent()
                }
            }
        }
    }

    fun onSearchQueryChange(value: String) {
        // The state is read before launching, so the query is applied to the state as it was at
        // call time.
        val currentState = uiState.value as? AddChatMemberUiState.Loaded ?: return
        viewModelScope.launch {
            uiState.emit(
                currentState.copy(
                    data = currentState.data.copy(
                        searchQuery = value
                    )
                )
            )
            customerSearchProvider.onNewQuery(value)
        }
    }

    fun onCustomerSelect(data: CustomerViewData) {
        val currentState = uiState.value as? AddChatMemberUiState.Loaded ?: return
        // Taps on ids not in the latest Data list are ignored.
        val selected = members.firstOrNull { it.id == data.id } ?: return
        runSafely {
            // An empty lookup raises CustomerUnavailable and leaves the selection unchanged.
            val response = chatClientProvider.findUsersByGuid(listOf(selected.guid))
            if (response.isNotEmpty()) {
                // The toggle works on the state read after the lookup, so changes made while
                // this request was pending are kept.
                val latestState = uiState.value as? AddChatMemberUiState.Loaded ?: currentState
                val currentlySelected = latestState.data.selectedCustomerIds
                // Toggles by id: with [4] selected, tapping 7 gives [4, 7] and enables the button;
                // tapping 4 then gives [7].
                val newSelected = if (currentlySelected.contains(data.id)) {
                    selectedMembers = selectedMembers.filterNot { it.id == selected.id }
                    currentlySelected.filterNot { it == selected.id }
                } else {
                    selectedMembers = selectedMembers.filterNot { it.id == selected.id } + selected
                    currentlySelected + selected.id
                }
                uiState.emit(
                    latestState.copy(
                        data = latestState.data.copy(
                            selectedCustomerIds = newSelected,
                            isButtonEnabled = newSelected.isNotEmpty()
                        )
                    )
                )
            } else {
                eventFlow.emit(AddChatMemberEvent.CustomerUnavailable(selected.fullName))
            }
        }
    }

    fun onButtonClick() {
        val currentState = uiState.value as? AddChatMemberUiState.Loaded ?: return
        // Selected customers are kept separately, because members is replaced on each
        // successful search.
        val newMembers = selectedMembers.filter { currentState.data.selectedCustomerIds.contains(it.id) }
        runSafely {
            // Close, the reset and MembersAdded are emitted only after addMembers returns, since
            // the steps run in order.
            uiEventFlow.emit(DialogState.ProfileRefreshEvent)
            val chatUsers = newMembers.map {
                ChatUser(it.guid, it.fullName, it.profilePictureUrl)
            }
            // The ids passed are the customers' guids.
            chatClientProvider.addMembers(dataHolder.channelId, chatUsers.map { it.id })
            // Close ends the loading and closes the sheet, which opens empty the next time.
            uiEventFlow.emit(DialogState.Close)
            uiState.emit(buildInitialState())
            eventFlow.emit(AddChatMemberEvent.MembersAdded(chatUsers))
        }
    }
}
