/*
 * Backs a screen for starting a new chat, either a one-to-one conversation or a named group, by
 * driving a ChatGroupState flow through three steps: PrivateMessage, then Group (picking members),
 * then GroupName. onCreate loads the account, buddies, host info and the set of resolvable chat
 * users, then keeps the buddy list and its search keys current from the repository stream. User
 * handlers read the current viewState, emit a copied or next state, and save the earlier state so
 * onBack can restore it. One-shot outcomes such as navigation or an unavailable user go out on a
 * separate event flow, which acknowledgeEvent resets to Idle.
 */
package app.chat.newchannel

import analytics.events.ChatEvents
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import account.repository.AccountRepository
import app.chat.ChatLevel
import app.chat.ui.ChatGroupState
import app.chat.ui.ChatMemberViewData
import app.chat.ui.ChatState
import app.customer.Customer
import app.customer.CustomerInfo
import app.customer.search.toItem
import app.customer.search.toUiModel
import app.host.HostInfo
import app.host.HostType
import buddy.repository.BuddyRepository
import buddy.usecase.BuddySearchKeysUseCase
import buddy.usecase.SearchBuddyUseCase
import chat.wrapper.ChatClientProvider
import com.evsara.shared.common.models.exceptions.ChatUnavailableException
import customer.views.CustomerViewData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import resources.ResourceProvider
import resources.SharedRes
import viewmodel.BaseSharedViewModel

/**
 * Subclasses supply how host info and a host's chat user id are fetched. Every other step is
 * shared here.
 */
internal abstract class BaseNewChannelViewModel(
    private val accountRepository: AccountRepository,
    private val buddyRepository: BuddyRepository,
    private val searchBuddyUseCase: SearchBuddyUseCase,
    private val getBuddySearchKeysUseCase: BuddySearchKeysUseCase,
    private val chatClientProvider: ChatClientProvider,
    private val internalResourceProvider: ResourceProvider,
) : BaseSharedViewModel() {

    /**
     * Must be assigned by loadInitialData before any handler that reads it runs.
     */
    protected lateinit var hostInfo: HostInfo

    /**
     * Holds the ids returned by resolveUsers for every buddy guid plus the host's chat user id.
     * While it is null, selecting any member in group mode is rejected as unavailable.
     */
    private var selectedIds: List<String>? = null

    /**
     * The PrivateMessage state saved on entering group mode, restored by onBack from Group.
     */
    private var groupState: ChatGroupState.PrivateMessage? = null
    /**
     * The Group state saved on moving to GroupName, restored by onBack from GroupName.
     */
    private var pendingGroupState: ChatGroupState.Group? = null

    private lateinit var customerInfo: CustomerInfo

    /**
     * The full buddy list, replaced by both the initial load and the repository stream. Search and
     * member lookups always read this copy, never the displayed list.
     */
    private var customers: List<Customer> = emptyList()

    private var searchKeys: Map<Int, String> = emptyMap()

    private val viewState = MutableStateFlow(createInitialViewState())

    /**
     * Events are held as state. A StateFlow does not re-deliver a value equal to its current one,
     * so consumers call acknowledgeEvent to reset to Idle before an identical event can be seen
     * again.
     */
    private val eventFlow = MutableStateFlow<ChatState>(ChatState.Idle)

    fun getEvents(): StateFlow<ChatState> = eventFlow

    abstract suspend fun fetchHostInfo(): HostInfo

    abstract suspend fun fetchChatUserId(hostId: Int): String

    fun getViewState(): StateFlow<ChatGroupState> = viewState

    /**
     * hasBuddies starts true and is only set from the real list once loading finishes.
     */
    private fun createInitialViewState(): ChatGroupState = ChatGroupState.PrivateMessage(
        title = internalResourceProvider.getString(SharedRes.strings.newMessageTitle),
        searchQuery = "",
        hostChatUser = null,
        canContactCourse = false,
        customers = emptyList(),
        hasBuddies = true,
        noResults = false,
    )

    /**
     * The order matters: customers and hostInfo are assigned before loadConnectedUserIds, which
     * reads both when it runs.
     */
    private fun loadInitialData() {
        launchSafe {
            val customerInfo = accountRepository.loadCustomerInfo(refresh = false)

            this.customerInfo = customerInfo

            val buddyList = buddyRepository.loadBuddies(allowCached = true)

            customers = buddyList

            searchKeys = getBuddySearchKeysUseCase(buddyList)

            val hostInfo = fetchHostInfo()
            this.hostInfo = hostInfo

            loadConnectedUserIds()

            // If the user has already switched to group mode, the loaded data is not written into
            // the view state.
            when (val state = viewState.value) {
                is ChatGroupState.PrivateMessage -> {
                    val memberViewData = hostInfo.toMemberViewData()

                    // The host row shows only when its chat level is ALL. The contact-course
                    // option is offered only for an AGGREGATOR host.
                    viewState.emit(
                        state.copy(
                            hostChatUser = if (hostInfo.chatLevel == ChatLevel.ALL) memberViewData else null,
                            canContactCourse = hostInfo.hostType == HostType.AGGREGATOR,
                            customers = buddyList.toMemberViewList(),
                            hasBuddies = buddyList.isNotEmpty(),
                        ),
                    )
                }

                else -> Unit
            }
        }
    }

    /**
     * The id stays the host's own id, not its chat user id. onCreateGroupClick relies on this to
     * recognise the host among GroupName members.
     */
    private fun HostInfo.toMemberViewData(): CustomerViewData = CustomerViewData(
        id = id,
        name = name,
        info = "",
        image = image,
    )

    /**
     * Unlike the view item above, the id here is the host's chat user id, so it matches the ids
     * held in selectedMembers.
     */
    private suspend fun HostInfo.toChatMemberViewData(): ChatMemberViewData = ChatMemberViewData(
        id = fetchChatUserId(id),
        name = name,
        image = image,
        isTrainer = true,
    )

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        loadInitialData()

        observeBuddies()
    }

    /**
     * onEach updates customers before collect recomputes searchKeys from the same list. An error
     * goes to handleUnhandledError and ends the collection.
     */
    private fun observeBuddies() {
        viewModelScope.launch {
            buddyRepository.buddies
                .onEach { buddies ->
                    customers = buddies
                }
                .catch { error ->
                    handleUnhandledError(error)
                }
                .collect { buddies ->
                    searchKeys = getBuddySearchKeysUseCase(buddies)
                }
        }
    }

    /**
     * Copies the shared fields into a fresh Group with nothing selected, and keeps the
     * PrivateMessage so onBack can return to it.
     */
    fun onNewGroupClick() {
        viewModelScope.launch {
            val chatState = viewState.value
            if (chatState is ChatGroupState.PrivateMessage) {
                val groupState = ChatGroupState.Group(
                    title = resourceProvider.getString(SharedRes.strings.newGroupTitle),
                    searchQuery = chatState.searchQuery,
                    hostChatUser = chatState.hostChatUser,
                    customers = chatState.customers,
                    hasBuddies = chatState.hasBuddies,
                    noResults = chatState.noResults,
                    selectedCustomerIds = emptyList(),
                    selectedMembers = emptyList(),
                    isButtonEnabled = false,
                )

                this@BaseNewChannelViewModel.groupState = chatState

                viewState.emit(groupState)
            }
        }
    }

    fun onBack() {
        viewModelScope.launch {
            // Each back step restores the saved state of the previous step. If nothing was saved,
            // no state is emitted.
            when (viewState.value) {
                is ChatGroupState.Group -> {
                    groupState?.let { viewState.emit(it) }
                }

                is ChatGroupState.GroupName -> {
                    pendingGroupState?.let { viewState.emit(it) }
                }

                is ChatGroupState.PrivateMessage -> {} // No action needed
            }
        }
    }

    fun onHostSelect() {
        viewModelScope.launch {
            when (val chatState = viewState.value) {
                is ChatGroupState.PrivateMessage -> {
                    // In one-to-one mode, tapping the host starts a direct chat at once, marked as
                    // with the facility.
                    val hostId = fetchChatUserId(hostInfo.id)

                    startChat(
                        customerGuid = hostId,
                        displayName = hostInfo.name,
                        isWithFacility = true,
                    )
                }

                is ChatGroupState.Group -> {
                    // The host can join a group only if its chat user id was among the ids
                    // resolved in loadConnectedUserIds.
                    val isHostSelectable = selectedIds?.contains(fetchChatUserId(hostInfo.id)) == true

                    val hostChatUserId = fetchChatUserId(hostInfo.id)

                    if (!isHostSelectable) {
                        trackEvent(ChatEvents.ChatUnavailable(reason = "user_not_created"))

                        eventFlow.emit(
                            ChatState.HostChatUnavailable(hostName = hostInfo.name),
                        )

                        return@launch
                    }

                    // Tapping the host toggles it: it is removed if already present, otherwise
                    // appended with its chat user id.
                    val isHostSelected = chatState.selectedMembers.any { it.id == hostChatUserId }

                    val selectedMembers = if (isHostSelected) {
                        chatState.selectedMembers.filter { it.id != hostChatUserId }
                    } else {
                        chatState.selectedMembers + hostInfo.toChatMemberViewData()
                    }

                    // The button needs at least two picked members. For example, the host plus one
                    // buddy gives 2 and enables it, and one member alone keeps it disabled.
                    viewState.emit(
                        chatState.copy(
                            selectedMembers = selectedMembers,
                            isButtonEnabled = selectedMembers.size > 1,
                        ),
                    )
                }

                else -> Unit
            }
        }
    }

    fun onContactCourseClick() {
        viewModelScope.launch {
            eventFlow.emit(ChatState.ContactCourse)
        }
    }

    /**
     * A tap on an id that is not in the current buddy list is ignored before any coroutine starts.
     */
    fun onCustomerSelect(data: CustomerViewData) {
        val customer = customers.find {
            it.id == data.id
        } ?: return

        viewModelScope.launch {
            when (val chatState = viewState.value) {
                is ChatGroupState.PrivateMessage -> {
                    startChat(
                        customerGuid = customer.guid,
                        displayName = customer.fullName,
                        isWithFacility = false,
                    )
                }

                is ChatGroupState.Group -> {
                    // The buddy's guid must appear among the resolved ids, otherwise an
                    // unavailable event is tracked and emitted and nothing changes.
                    if (selectedIds?.contains(customer.guid) != true) {
                        trackEvent(ChatEvents.ChatUnavailable(reason = "user_not_created"))
                        eventFlow.emit(ChatState.ChatUnavailable(displayName = customer.fullName))

                        return@launch
                    }

                    // Selection is toggled in two parallel lists: selectedCustomerIds keeps
                    // customer ids and selectedMembers keeps guids. For example, buddy id 7 with
                    // guid g7 adds 7 to the first list and a member with id g7 to the second.
                    val isSelected = data.id in chatState.selectedCustomerIds

                    val selectedMembers = if (isSelected) {
                        chatState.selectedMembers.filterNot { it.id == customer.guid }
                    } else {
                        chatState.selectedMembers + customer.toUiModel(isTrainer = true)
                    }

                    viewState.emit(
                        chatState.copy(
                            selectedCustomerIds = if (isSelected) {
                                chatState.selectedCustomerIds.filterNot { it == customer.id }
                            } else {
                                chatState.selectedCustomerIds + customer.id
                            },
                            selectedMembers = selectedMembers,
                            isButtonEnabled = selectedMembers.size > 1,
                        ),
                    )
                }

                else -> Unit
            }
        }
    }

    /**
     * Saves the Group state, then maps each picked member (keyed by chat id) back to a view item
     * for the naming step.
     */
    fun onGroupMembersSelectionDone() {
        viewModelScope.launch {
            val groupState = viewState.value

            if (groupState is ChatGroupState.Group) {
                pendingGroupState = groupState

                viewState.emit(
                    ChatGroupState.GroupName(
                        title = resourceProvider.getString(SharedRes.strings.groupNameTitle),
                        name = "",
                        members = groupState.selectedMembers.mapNotNull {
                            // A member whose id matches a buddy guid becomes that buddy's item.
                            // Otherwise it is kept only if it equals the host's chat user id, and
                            // any other id is dropped.
                            customers.find { customer ->
                                customer.guid == it.id
                            }?.toItem() ?: run {
                                // Check if the user is a Trainer
                                if (fetchChatUserId(hostInfo.id) == it.id) {
                                    hostInfo.toMemberViewData()
                                } else {
                                    null
                                }
                            }
                        },
                        isButtonEnabled = false,
                    ),
                )
            }
        }
    }

    /**
     * The state is read before launching, so input typed outside the naming step is ignored.
     */
    fun onGroupNameChange(value: String) {
        val groupState = viewState.value

        if (groupState !is ChatGroupState.GroupName) return

        viewModelScope.launch {
            viewState.emit(
                groupState.copy(
                    name = value,
                    isButtonEnabled = value.isNotBlank(),
                ),
            )
        }
    }

    fun onCreateGroupClick() {
        viewModelScope.launch {
            val groupState = viewState.value

            // Reverses the mapping from onGroupMembersSelectionDone. Buddy items are matched by
            // customer id to get their guid, and the host item, recognised by hostInfo.id, is
            // converted to its chat user id. For example, members [buddy 7, host 3] yield [g7,
            // host 3's chat id].
            if (groupState is ChatGroupState.GroupName) {
                // Resolve the chat IDs of the selected customers
                val selectedCustomerIds = groupState.members.mapNotNull { member ->
                    customers.find { it.id == member.id }?.guid
                }

                // Add the trainer's ID if present
                val trainerId = groupState.members.find {
                    it.id == hostInfo.id
                }?.let { fetchChatUserId(it.id) }

                val allSelectedIds = (selectedCustomerIds + listOfNotNull(trainerId))

                startGroupChat(ids = allSelectedIds, name = groupState.name)
            }
        }
    }

    /**
     * Runs as its own coroutine, so selectedIds stays null until the resolve call returns.
     */
    private fun loadConnectedUserIds() {
        launchSafe {
            val buddyIds = customers.map { it.guid }

            val chatUserId = fetchChatUserId(hostInfo.id)

            selectedIds = chatClientProvider.resolveUsers(buddyIds + chatUserId)
        }
    }

    fun onSearchQueryChange(value: String) {
        viewModelScope.launch {
            // A blank query shows the whole buddy list. Otherwise the search use case filters it
            // with the precomputed keys.
            val buddyList = if (value.isBlank()) {
                customers
            } else {
                searchBuddyUseCase(buddies = customers, query = value, buddySearchKeys = searchKeys)
            }

            val members = buddyList.toMemberViewList()

            val noResults = members.isEmpty()

            // Filtering applies only in PrivateMessage and Group. Queries typed during naming are
            // ignored.
            when (val chatState = viewState.value) {
                is ChatGroupState.Group -> {
                    viewState.emit(
                        chatState.copy(
                            searchQuery = value,
                            customers = members,
                            noResults = noResults,
                        ),
                    )
                }

                is ChatGroupState.PrivateMessage -> {
                    viewState.emit(
                        chatState.copy(
                            searchQuery = value,
                            customers = members,
                            noResults = noResults,
                        ),
                    )
                }

                else -> Unit
            }
        }
    }

    fun onAddBuddyClick() {
        viewModelScope.launch {
            eventFlow.emit(ChatState.InviteBuddy)
        }
    }

    /**
     * On failure, the event flow is reset to Idle.
     */
    private fun startGroupChat(ids: List<String>, name: String) {
        launchSafe(
            onError = { _ ->
                acknowledgeEvent()
                false
            },
            showLoading = true,
        ) {
            // The current account's guid is put first, so a group of two picked ids creates a
            // channel with three members.
            val id = chatClientProvider.createChannel(
                listOf(customerInfo.guid) + ids,
                name,
            )

            // Resolve host's chat user ID and check if it's in the selected IDs
            val hostChatUserId = fetchChatUserId(hostInfo.id)
            // The flag is true only when the host's chat user id is among the picked ids.
            val isWithFacility = hostChatUserId in ids

            // Track event with the `isWithFacility` value
            trackEvent(ChatEvents.ChatNewConversationStarted(isGroupChat = true, isWithFacility = isWithFacility))

            eventFlow.emit(
                ChatState.ToMessages(id),
            )
        }
    }

    fun onRemoveGroupMemberClick(data: ChatMemberViewData) {
        val groupState = viewState.value

        // Removal is allowed only while members are being picked. It updates selectedMembers and
        // selectedCustomerIds together.
        if (groupState !is ChatGroupState.Group) return

        // The list is rebuilt from the state captured before launching.
        viewModelScope.launch {
            val selectedMembers = groupState.selectedMembers.filterNot {
                it.id == data.id
            }

            viewState.emit(
                groupState.copy(
                    selectedCustomerIds = groupState.selectedCustomerIds.filterNot { id ->
                        customers.any { it.id == id && it.guid == data.id }
                    },
                    selectedMembers = selectedMembers,
                    isButtonEnabled = selectedMembers.size > 1,
                ),
            )
        }
    }

    private fun startChat(
        customerGuid: String,
        displayName: String,
        isWithFacility: Boolean,
    ) {
        // A ChatUnavailableException is tracked and reported as ChatUnavailable for this display
        // name. Any other error goes to handleUnhandledError and the event flow is reset to Idle.
        launchSafe(
            onError = { error ->
                if (error is ChatUnavailableException) {
                    trackEvent(ChatEvents.ChatUnavailable(reason = error.message))

                    eventFlow.emit(
                        ChatState.ChatUnavailable(
                            displayName,
                        ),
                    )

                    true
                } else {
                    handleUnhandledError(error)
                    acknowledgeEvent()
                    false
                }
            },
            showLoading = true,
        ) {
            // A direct chat is created with just the other user's guid.
            val channelId = chatClientProvider.createChat(
                customerGuids = listOf(customerGuid),
            )

            trackEvent(ChatEvents.ChatNewConversationStarted(isGroupChat = false, isWithFacility = isWithFacility))

            eventFlow.emit(
                ChatState.ToMessages(channelId),
            )
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(ChatState.Idle)
        }
    }

    /**
     * Converts buddies to list items through toItem, which is used both for the initial list and
     * for search results.
     */
    private fun List<Customer>.toMemberViewList() = this.map { it.toItem() }
}
