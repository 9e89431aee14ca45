/*
 * Drives the new-chat screen through three view states: picking one customer for a private
 * message, picking several for a group, and naming that group. Customer search runs in the
 * injected CourseChatViewModel, and init starts collecting its results into whichever of the first
 * two states is current. User actions replace the value in viewStateFlow, and snapshots let onBack
 * return from Group to PrivateMessage and from GroupName to Group. Channels are created through
 * ChatClientProvider, and the outcome is published on eventFlow as a ChatEvent that the screen
 * resets with acknowledgeEvent.
 */
package com.evsara.admin.presentation.ui.chat.newchannel

import androidx.lifecycle.viewModelScope
import app.chat.GetChatAdminUserIdByTypeUseCase
import app.chat.ui.ChatMemberViewData
import app.customer.Customer
import app.customer.search.SearchResult
import app.customer.search.toItem
import app.customer.search.toUiModel
import chat.model.ChatEvent
import chat.model.GroupItem
import chat.wrapper.ChatClientProvider
import com.evsara.admin.R
import com.evsara.shared.common.models.exceptions.ChatUnavailableException
import course.chat.CourseChatViewModel
import course.CourseChatData
import chat.ChatHostFlowDataHolder
import customer.views.CustomerViewData
import javax.inject.Inject
import dialog.DialogState
import host.HostType
import inject.ResourceProvider
import viewmodel.BaseSharedViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class NewChannelViewModel @Inject constructor(
    private val customerSearchProvider: CourseChatViewModel,
    private val chatClientProvider: ChatClientProvider,
    private val getChatAdminUserIdByTypeUseCase: GetChatAdminUserIdByTypeUseCase,
    private val internalResourceProvider: ResourceProvider,
    chatHostFlowDataHolder: ChatHostFlowDataHolder
) : BaseSharedViewModel() {

    /**
     * Latest search result, replaced on every Data result; onCustomerSelect ignores any customer
     * whose id is not found here.
     */
    private var customerListCache: List<Customer> = emptyList()
    /**
     * Read once from the holder during construction and never reassigned in this class, so both
     * chat-creation paths use this host.
     */
    private var chatHostDataCache: CourseChatData = chatHostFlowDataHolder.getCourseChatData()

    // Remembers per customer guid whether a chat channel already exists
    private val customerHasChannelCache: MutableMap<String, Boolean> = mutableMapOf()

    // Customers chosen for a group, kept across searches so the selection outlives the results
    private val selectedCustomerCache: MutableList<Customer> = mutableListOf()

    /**
     * Declared above init, so the flow already exists when the search collector starts;
     * initialViewState runs here during construction.
     */
    private val viewStateFlow: MutableStateFlow<GroupItem> = MutableStateFlow(initialViewState())
    private val eventFlow: MutableStateFlow<ChatEvent> = MutableStateFlow(ChatEvent.Idle)

    /**
     * Snapshots taken when leaving PrivateMessage and Group; onBack restores them and does nothing
     * while they are still null.
     */
    private var savedChannelState: GroupItem.PrivateMessage? = null
    private var savedGroupState: GroupItem.Group? = null

    init {
        viewModelScope.launch {
            // Assigned before initialize() runs, so the search provider is initialised with this
            // host's data.
            customerSearchProvider.courseChatData = chatHostDataCache

            customerSearchProvider.initialize()
        }

        observeCustomerSearchResults()

    }

    fun initialViewState(): GroupItem = GroupItem.PrivateMessage(
        title = internalResourceProvider.getString(R.string.Chat_NewMessage_Title),
        searchQuery = "",
        customers = emptyList(),
        noResults = false
    )

    private fun observeCustomerSearchResults() {
        viewModelScope.launch {
            customerSearchProvider.resultsState
                .catch {
                    handleError(it)
                }
                .collect { result ->
                    val currentState = viewStateFlow.value
                    // Idle clears the list and Data fills it; Searching and Error yield null and
                    // leave the state as it is. A GroupName state is never changed by search
                    // results.
                    val updatedState = when (result) {
                        is SearchResult.Idle -> {
                            when (currentState) {
                                is GroupItem.Group -> currentState.copy(
                                    customers = emptyList(),
                                    noResults = false
                                )

                                is GroupItem.PrivateMessage -> currentState.copy(
                                    customers = emptyList(),
                                    noResults = false
                                )

                                else -> null
                            }
                        }

                        is SearchResult.Searching -> {
                            // Raises a dialog event through the inherited flow; the null that
                            // follows keeps the current list on screen.
                            uiEventFlow.emit(DialogState.ProfileRefreshEvent)
                            null
                        }

                        is SearchResult.Data -> {
                            // Kept so that later taps, which only carry view data, can be mapped
                            // back to the full Customer by id.
                            customerListCache = result.items
                            val uiCustomers = result.items.map { it.toItem() }
                            when (currentState) {
                                is GroupItem.Group -> currentState.copy(
                                    customers = uiCustomers,
                                    noResults = result.items.isEmpty()
                                )

                                is GroupItem.PrivateMessage -> currentState.copy(
                                    customers = uiCustomers,
                                    noResults = result.items.isEmpty()
                                )

                                else -> null
                            }
                        }

                        is SearchResult.Error -> {
                            handleError(result.throwable)
                            null
                        }
                    }
                    // The dialog is dismissed only when a new state was produced, that is after an
                    // Idle or Data result.
                    if (updatedState != null) {
                        viewStateFlow.emit(updatedState)
                        uiEventFlow.emit(DialogState.Dismissed)
                    }
                }
        }
    }

    fun onBack() {
        viewModelScope.launch {
            // Group goes back to the private-message snapshot, which holds the query and results
            // from when group mode was entered. GroupName goes back to the group snapshot with its
            // earlier selection, and PrivateMessage stays put.
            when (val state = viewStateFlow.value) {
                is GroupItem.Group -> {
                    savedChannelState?.let { viewStateFlow.emit(it) }
                }

                is GroupItem.GroupName -> {
                    savedGroupState?.let { viewStateFlow.emit(it) }
                }

                else -> Unit
            }
        }
    }

    fun confirmGroupSelection() {
        val groupNameState = (viewStateFlow.value as? GroupItem.GroupName) ?: return

        // Members missing from the latest search result are looked up among the selected
        // customers.
        val selectedCustomers = groupNameState.members.mapNotNull { member ->
            customerListCache.find { it.id == member.id }
                ?: selectedCustomerCache.find { it.id == member.id }
        }
        // Members that neither cache resolves were dropped by mapNotNull, so fewer guids than
        // members can reach startGroupChat; the name is passed as typed, and its blankness only
        // affects isButtonEnabled.
        val guidLists = selectedCustomers.map { it.guid }
        startGroupChat(guidLists, groupNameState.name)
    }

    fun onCustomerSelect(customerViewData: CustomerViewData) {
        // Only customers in the current search result can be selected.
        val customer = customerListCache.find { it.id == customerViewData.id } ?: return
        viewModelScope.launch {
            val currentState = viewStateFlow.value

            if (currentState is GroupItem.Group) {
                // The answer is cached per guid, so findExistingChannels runs at most once per
                // customer for this view model. A customer without an existing channel cannot be
                // added to a group.
                val hasExistingChannel = customerHasChannelCache[customer.guid]
                    ?: chatClientProvider.findExistingChannels(listOf(customer.guid)).isNotEmpty()
                        .also { customerHasChannelCache[customer.guid] = it }

                if (!hasExistingChannel) {
                    eventFlow.emit(ChatEvent.ChatUnavailable(customer.fullName))
                    return@launch
                }

                // Toggle: a selected customer is removed and an unselected one is added.
                val isSelected = currentState.selectedCustomerIds.contains(customerViewData.id)

                val resultList = if (isSelected) {
                    // selectedMembers entries are matched against the customer's guid, while
                    // selectedCustomerIds hold customer ids.
                    currentState.selectedMembers.filter { it.id != customer.guid }
                } else {
                    currentState.selectedMembers + customer.toUiModel(isRemovable = true)
                }
                // The cache only grows; deselected customers stay in it, so later lookups by id
                // still succeed.
                if (!isSelected && selectedCustomerCache.none { it.id == customer.id }) {
                    selectedCustomerCache.add(customer)
                }

                // A group needs more than one member: with one selected isButtonEnabled is false,
                // and with two it is true.
                viewStateFlow.emit(
                    currentState.copy(
                        selectedCustomerIds =
                            if (isSelected) {
                                currentState.selectedCustomerIds.filter { it != customer.id }
                            } else {
                                currentState.selectedCustomerIds + customer.id
                            },
                        selectedMembers = resultList,
                        isButtonEnabled = resultList.size > 1
                    )
                )
            } else if (currentState is GroupItem.PrivateMessage) {
                // In private-message mode a tap opens the chat at once.
                startChat(customer.guid, customer.fullName)
            }
        }
    }

    fun onGroupMembersSelectionDone() {
        val state = (viewStateFlow.value as? GroupItem.Group) ?: return
        // Saved before switching, so onBack from GroupName restores this selection.
        savedGroupState = state
        viewModelScope.launch {
            // Members are rebuilt from selectedCustomerCache in selection order, and ids missing
            // from it are dropped. The name starts empty, so the button starts disabled.
            viewStateFlow.emit(
                GroupItem.GroupName(
                    resourceProvider.getString(R.string.Chat_NewMessage_GroupNameTitle),
                    "",
                    members = state.selectedCustomerIds.mapNotNull { id ->
                        selectedCustomerCache.find { it.id == id }?.toItem()
                    },
                    isButtonEnabled = false
                )
            )
        }
    }

    fun onGroupNameChange(newValue: String) {
        val state = (viewStateFlow.value as? GroupItem.GroupName) ?: return
        viewModelScope.launch {
            // The button turns on only for a name containing a non-whitespace character; for
            // example "  " keeps it off.
            viewStateFlow.emit(
                state.copy(name = newValue, isButtonEnabled = newValue.isNotBlank())
            )
        }
    }

    fun onNewGroupClick() {
        viewModelScope.launch {
            // Group mode starts from the current query and results, with an empty selection.
            val state = viewStateFlow.value as? GroupItem.PrivateMessage ?: return@launch
            val nextState = GroupItem.Group(
                title = resourceProvider.getString(R.string.Chat_NewMessage_GroupTitle),
                searchQuery = state.searchQuery,
                customers = state.customers,
                noResults = state.noResults,
                selectedCustomerIds = emptyList(),
                selectedMembers = emptyList(),
                isButtonEnabled = false
            )

            // Saved so onBack from Group can return to this private-message state.
            savedChannelState = state
            viewStateFlow.emit(nextState)
        }
    }

    fun onRemoveGroupMemberClick(memberViewData: ChatMemberViewData) {
        // The state is read at call time, before the coroutine runs.
        val state = viewStateFlow.value as? GroupItem.Group ?: return
        viewModelScope.launch {
            // Removal filters both selectedMembers and selectedCustomerIds.
            val resultList = state.selectedMembers.filter { it.id != memberViewData.id }
            // The member id is compared with customer guids, and the matching customers' ids are
            // the ones removed from selectedCustomerIds.
            val removedIds = selectedCustomerCache.filter { it.guid == memberViewData.id }.map { it.id }
            viewStateFlow.emit(
                state.copy(
                    selectedCustomerIds = state.selectedCustomerIds.filter { it !in removedIds },
                    selectedMembers = resultList,
                    isButtonEnabled = resultList.size > 1
                )
            )
        }
    }

    fun onSearchQueryChange(query: String) {
        viewModelScope.launch {
            // GroupName keeps no query in its state, but the query is still forwarded to the
            // search provider below.
            when (val stateValue = viewStateFlow.value) {
                is GroupItem.Group -> viewStateFlow.emit(stateValue.copy(searchQuery = query))

                is GroupItem.PrivateMessage -> viewStateFlow.emit(stateValue.copy(searchQuery = query))

                else -> Unit
            }
            customerSearchProvider.onNewQuery(query)
        }
    }

    fun startChat(guid: String, customerFullName: String) {
        runSafely(
            errorHandled = { incomingError ->
                if (incomingError is ChatUnavailableException) {
                    eventFlow.emit(ChatEvent.ChatUnavailable(customerFullName))
                    return@runSafely true
                } else {
                    handleError(incomingError)
                    acknowledgeEvent()
                }
                false
            },
            showLoading = true
        ) {
            // Only a CourseInAggregator host yields an aggregator id; for any other host no
            // aggregator admin is looked up.
            val aggregatorId = (chatHostDataCache as? CourseChatData.CourseInAggregator)?.chatHostId

            val aggregatorAdminUserId = aggregatorId?.let {
                getChatAdminUserIdByTypeUseCase.getChatAdminUserId(it, HostType.AGGREGATOR)
            }

            // Without an aggregator the user list is [guid, null] and isAggregatorAddedAdmin is
            // false.
            val channel = chatClientProvider.createChannel(
                userIds = listOf(guid, aggregatorAdminUserId),
                isAggregatorAddedAdmin = aggregatorAdminUserId != null
            )
            // Navigation to the new channel is announced together with the host id.
            eventFlow.emit(ChatEvent.ToMessages(chatHostDataCache.id, channel))
        }
    }

    fun startGroupChat(guids: List<String>, name: String) {
        // Every error resets the event flow to Idle and returns false.
        runSafely(
            errorHandled = {
                acknowledgeEvent()
                false
            },
            showLoading = true
        ) {
            val aggregatorId = (chatHostDataCache as? CourseChatData.CourseInAggregator)?.chatHostId

            val aggregatorAdminUserId = aggregatorId?.let {
                getChatAdminUserIdByTypeUseCase.getChatAdminUserId(it, HostType.AGGREGATOR)
            }
            // The current host's admin is always looked up, by host id and host type.
            val currentAdminUserId: String = getChatAdminUserIdByTypeUseCase.getChatAdminUserId(
                chatHostDataCache.id, chatHostDataCache.type
            )

            // Admins come first, then the members; for example, outside an aggregator with guids
            // [a, b] the list is [admin, null, a, b].
            val usersList = listOf(currentAdminUserId, aggregatorAdminUserId) + guids
            val channel = chatClientProvider.createGroupChannel(
                userIds = usersList,
                name = name,
                isAggregatorAddedAdmin = aggregatorAdminUserId != null
            )
            eventFlow.emit(ChatEvent.ToMessages(chatHostDataCache.id, channel))
        }
    }

    fun getViewState(): StateFlow<GroupItem> = viewStateFlow

    fun getEvents(): StateFlow<ChatEvent> = eventFlow

    /**
     * eventFlow is a StateFlow, so its last event remains the current value for any new collector
     * until this replaces it with Idle. An event equal to the current value is not delivered
     * again.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(ChatEvent.Idle)
        }
    }

}
