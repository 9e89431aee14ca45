/*
 * Runs the screen for adding members to a chat. It loads the buddies and the host into one
 * ChatScreenState flow, tracks which buddies are selected and whether the host is, filters the
 * list by a search query, and sends the chosen chat ids to the chat client. Subclasses supply
 * fetchUserName, which maps a numeric user id to a chat id, and fetchHostInfo. initData must run
 * before the host and selection handlers, because it sets hostInfo, searchKeys and, through
 * initConnectedUserIds, the set of reachable users. One-off outcomes go through eventFlow, and the
 * screen sets it back to Idle with acknowledgeEvent.
 */
package app.ui.addmember

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.chat.ui4.AddChatMemberViewData
import app.chat.ui4.ChatScreenState
import app.chat.ui4.InviteState
import app.customer.Customer
import app.customer.search.toItem
import app.host.ChatLevel
import app.host.HostInfo
import app.retained.DataHolder
import app.ui.dialog.DialogState
import buddy.repository.BuddyRepository
import chat.wrapper.ChatClientProvider
import chat.wrapper.ChatUser
import customer.views.CustomerViewData
import app.buddy.usecase.GetBuddySearchKeysUseCase
import app.buddy.usecase.SearchBuddyUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import viewmodel.BaseSharedViewModel

abstract class BaseAddChatMemberViewModel(
    val buddyRepository: BuddyRepository,
    val searchBuddyUseCase: SearchBuddyUseCase,
    val getBuddySearchKeysUseCase: GetBuddySearchKeysUseCase,
    val chatClientProvider: ChatClientProvider,
    val dataHolder: DataHolder,
) : BaseSharedViewModel() {
    /**
     * Set only in initData. initConnectedUserIds and onHostSelect read it directly, so calling
     * them before initData has set it throws UninitializedPropertyAccessException.
     */
    lateinit var hostInfo: HostInfo
    /**
     * Stays null until the connected-user lookup finishes. onCustomerSelect treats null as empty,
     * and onHostSelect's null-safe check yields false, so every tap in that window emits an
     * unavailable event.
     */
    var connectedUserIds: List<String>? = null
    /**
     * Written by both initData and the buddy observer, with the excluded guids removed; whichever
     * ran last wins. Selection, search and onButtonClick all read this list, not the rendered one.
     */
    var buddies: List<Customer> = emptyList()
    /**
     * Built from buddies in initData and passed unchanged to searchBuddyUseCase; it is not rebuilt
     * when the observer replaces buddies.
     */
    var searchKeys: Map<Int, String> = emptyMap()

    private val uiState = MutableStateFlow<ChatScreenState>(createInitialState())
    /**
     * Because this is a StateFlow, emitting the same value twice in a row is conflated, for
     * example two InviteBuddy taps without acknowledgeEvent in between. Resetting to Idle is what
     * lets the next identical event reach observers.
     */
    private val eventFlow = MutableStateFlow<InviteState>(InviteState.Idle)
    /**
     * Kept so observeBuddies can cancel the previous collector before starting a new one.
     */
    private var observeBuddiesJob: Job? = null

    private fun createInitialState(): ChatScreenState = ChatScreenState.ChatScreenData(
        data = AddChatMemberViewData(
            searchQuery = "",
            noResults = false,
            customers = emptyList(),
            selectedCustomerIds = emptyList(),
            isEnabled = false,
        ),
        hostChatUser = null,
        isHostSelected = false,
        hasBuddies = false,
    )

    fun getUiState(): StateFlow<ChatScreenState> = uiState

    fun getEventFlow(): StateFlow<InviteState> = eventFlow

    /**
     * A null result makes onHostSelect report the host unavailable and makes onButtonClick leave
     * the host out.
     */
    abstract suspend fun fetchUserName(userId: Int): String?

    abstract suspend fun fetchHostInfo(): HostInfo

    private fun observeBuddies() {
        observeBuddiesJob?.cancel()
        observeBuddiesJob = viewModelScope.launch {
            buddyRepository.observeAll()
                // Only the stored buddies are filtered; the collector still sees the full list.
                .onEach { list ->
                    buddies = list.filter { it.guid !in dataHolder.excludedGuids }
                }
                .catch { error ->
                    reportFlowError(error)
                }
                .collect { buddyList ->
                    val state = uiState.value
                    // The initial state is already ChatScreenData, so buddy updates can land
                    // before initData emits; any other ChatScreenState subtype is skipped.
                    if (state !is ChatScreenState.ChatScreenData) return@collect

                    // This replaces any search-filtered list with the full stored list while
                    // searchQuery keeps its old text. selectedCustomerIds is kept even for buddies
                    // that have disappeared; onButtonClick drops those ids because it resolves
                    // them against buddies.
                    uiState.emit(
                        state.copy(
                            data = state.data.copy(
                                customers = mapToMembers(buddies),
                            ),
                            hasBuddies = buddyList.isNotEmpty(),
                        ),
                    )
                }
        }
    }

    fun initConnectedUserIds() {
        launchTask {
            // Uses the buddies of this moment, so buddies added later by the observer are not in
            // connectedUserIds and tapping them emits ChatUnavailable.
            connectedUserIds = chatClientProvider.fetchConnectedUserIds(
                buddies.map { it.guid } + fetchUserName(hostInfo.id),
            )
        }
    }

    fun initData() {
        launchTask {
            buddies = buddyRepository.fetchBuddies(customusersOnly = true)
                .filter { it.guid !in dataHolder.excludedGuids }
            searchKeys = getBuddySearchKeysUseCase(buddies)
            hostInfo = fetchHostInfo()

            // This launches its own task and returns at once, so the state below is emitted before
            // connectedUserIds is set.
            initConnectedUserIds()

            // The host row appears only when the host is not excluded and its chat level is ALL.
            // Otherwise hostChatUser stays null and the host can never be added.
            val hostChatUser = if (!dataHolder.isHostExcluded && hostInfo.chatLevel == ChatLevel.ALL) CustomerViewData(
                id = hostInfo.id,
                name = hostInfo.name,
                username = "",
                pictureUrl = hostInfo.image,
            ) else null
            val viewData = AddChatMemberViewData(
                searchQuery = "",
                noResults = false,
                customers = mapToMembers(buddies),
                selectedCustomerIds = emptyList(),
                isEnabled = false,
            )
            uiState.emit(
                ChatScreenState.ChatScreenData(
                    data = viewData,
                    hostChatUser = hostChatUser,
                    isHostSelected = false,
                    hasBuddies = buddies.isNotEmpty(),
                ),
            )
        }
    }

    fun mapToMembers(customers: List<Customer>): List<CustomerViewData> = customers.map(Customer::toItem)

    fun onAddBuddyClick() {
        viewModelScope.launch {
            eventFlow.emit(InviteState.InviteBuddy)
        }
    }

    fun onButtonClick() {
        val state = uiState.value as? ChatScreenState.ChatScreenData ?: return
        // Ids are resolved against buddies before the task starts. Selection uses the numeric id,
        // while the chat calls below use the guid.
        val selectedUsers = buddies.filter { it.id in state.data.selectedCustomerIds }
        launchTask {
            getUiEventFlow().emit(DialogState.ProfileRefreshEvent)
            val selectedMembers = selectedUsers.map {
                ChatUser(
                    id = it.guid,
                    name = it.fullName,
                    imageUrl = it.imageUrl,
                )
            }
            // The host joins only if its row exists, it is selected and its chat id resolves. Its
            // ChatUser id is that chat id, not the numeric host id.
            val hostUser =
                state.hostChatUser?.let { hostChatUser ->
                    val admin = fetchUserName(hostChatUser.id)
                    if (admin != null && state.isHostSelected)
                        ChatUser(
                            id = admin,
                            name = hostInfo.name,
                            imageUrl = hostInfo.image,
                        )
                    else
                        null
                }
            val newMembers = selectedMembers + listOfNotNull(hostUser)
            // MembersAdded is emitted only after addMembers returns normally; if that call throws,
            // no event follows.
            chatClientProvider.addMembers(dataHolder.chatId(), newMembers.map { it.id })
            eventFlow.emit(InviteState.MembersAdded(newMembers))
        }
    }

    fun onCustomerSelect(data: CustomerViewData) {
        val state = uiState.value as? ChatScreenState.ChatScreenData ?: return
        val customer = buddies.find { it.id == data.id } ?: return
        viewModelScope.launch {
            // Example: with [3] selected, tapping customer 3 gives [] and isEnabled false unless
            // the host is selected, while tapping 5 gives [3, 5] and isEnabled true.
            if (connectedUserIds.orEmpty().contains(customer.guid)) {
                val currentIds = state.data.selectedCustomerIds
                val newIds =
                    if (currentIds.contains(data.id)) {
                        currentIds.filterNot { it == customer.id }
                    } else {
                        currentIds + customer.id
                    }
                val newData =
                    state.data.copy(
                        selectedCustomerIds = newIds,
                        isEnabled = state.isHostSelected || newIds.isNotEmpty(),
                    )
                uiState.emit(state.copy(data = newData))
            } else {
                eventFlow.emit(InviteState.ChatUnavailable(customer.fullName))
            }
        }
    }

    fun onHostSelect() {
        val state = uiState.value as? ChatScreenState.ChatScreenData ?: return
        viewModelScope.launch {
            if (connectedUserIds?.contains(fetchUserName(hostInfo.id)) == true) {
                // Toggles from the state read after the lookup, so changes made while it was
                // pending are kept.
                val latestState = uiState.value as? ChatScreenState.ChatScreenData ?: state
                val newSelected = !latestState.isHostSelected
                val newData =
                    latestState.data.copy(
                        isEnabled = newSelected || latestState.data.selectedCustomerIds.isNotEmpty(),
                    )
                uiState.emit(
                    latestState.copy(
                        data = newData,
                        isHostSelected = newSelected,
                    ),
                )
            } else {
                eventFlow.emit(InviteState.AdminChatUnavailable(hostInfo.name))
            }
        }
    }

    fun onSearchQueryChange(value: String) {
        val state = uiState.value as? ChatScreenState.ChatScreenData ?: return
        viewModelScope.launch {
            // A query of only spaces counts as blank and restores the full list; any other query
            // is matched by searchBuddyUseCase using the prebuilt searchKeys.
            val filteredBuddies =
                if (value.isBlank()) {
                    buddies
                } else {
                    searchBuddyUseCase(buddies, value, searchKeys)
                }
            // The raw value, whitespace included, is stored as searchQuery, so the field shows
            // exactly what was typed.
            uiState.emit(
                state.copy(
                    data = state.data.copy(
                        searchQuery = value,
                        customers = mapToMembers(filteredBuddies),
                    ),
                ),
            )
        }
    }

    /**
     * Call after handling each event so that a repeat of the same event is delivered again.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(InviteState.Idle)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Each onStart launches a new collector in viewModelScope, replacing the earlier one.
        observeBuddies()
    }
}
