/*
 * Loads one chat channel's details and its host, builds a direct or group view state from them and
 * exposes it as a state flow. A second state flow holds one pending screen event at a time; it
 * stays set until acknowledgeEvent resets it to Acknowledged. removeMember and reportMember read
 * the pending event to learn whom to act on. onCreate starts the load, and later actions read the
 * hostInfo and channelDetails it sets, so they must run after it finishes. Subclasses supply the
 * channel id and the host lookups.
 */
package app.chat.details

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.chat.details.ChatDetailsViewState.DirectChat
import app.chat.details.ChatDetailsViewState.GroupChat
import app.chat.model.ChannelDetails
import app.chat.model.ChatUser
import app.chat.ui.ChatMemberViewData
import app.customer.search.toUiModelFromSummary
import alerts.AlertUi
import app.dialog.DialogState
import app.host.HostInfo
import app.resources.ResourceIds
import app.retained.AddMemberDataHolder
import chat.wrapper.ChatClientProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import viewmodel.BaseSharedViewModel

@StabilityInferred(parameters = 0)
abstract class BaseChatDetailsViewModel(
    private val chatClientProvider: ChatClientProvider,
    private val addMemberDataHolder: AddMemberDataHolder
) : BaseSharedViewModel() {
    abstract val channelId: String
    abstract suspend fun fetchHostInfo(): HostInfo
    abstract suspend fun fetchHostUserId(hostId: Int): String

    /**
     * Both are lateinit and are assigned only inside initData's coroutine, so reading them before
     * that coroutine assigns them throws UninitializedPropertyAccessException.
     */
    private lateinit var hostInfo: HostInfo
    private lateinit var channelDetails: ChannelDetails

    private val stateFlow = MutableStateFlow<ChatDetailsViewState>(ChatDetailsViewState.Loading)
    /**
     * Being a StateFlow, it keeps the last event until it is replaced, and an emission equal to
     * the current value does not notify collectors again.
     */
    private val eventsFlow = MutableStateFlow<ChatDetailsEvent>(ChatDetailsEvent.Acknowledged)

    /**
     * Starts as null so that filterNotNull skips the initial value and no mute call is made until
     * the user toggles.
     */
    private val notificationsFlow = MutableStateFlow<Boolean?>(null)

    private fun initData() {
        launchSafe {
            channelDetails = chatClientProvider.fetchChannelDetails(channelId)
            hostInfo = fetchHostInfo()

            val hostUserId = fetchHostUserId(hostId = hostInfo.id)
            // Only the first Group flag is used; with no Group flag, groupDetails stays null in
            // either state.
            val groupChatDetails = channelDetails.flags
                .filterIsInstance<ChannelDetails.ChannelFlag.Group>().firstOrNull()
            val groupDetailsState = groupChatDetails?.let {
                GroupDetailsState(enabled = it.enabled)
            }
            val isMutedEnabled = channelDetails.flags
                .contains(ChannelDetails.ChannelFlag.Muted)
            val currentSession = chatClientProvider.getCurrentSession()

            val state: ChatDetailsViewState
            // Direct chats pass false to toUiModelFromSummary for every member, while group chats
            // pass true only for other members when the current user is admin.
            if (channelDetails.isDirect) {
                state = DirectChat(
                    members = channelDetails.members
                        .map { it.toUiModelFromSummary(false) }
                        .sortMembersWithPriority(hostUserId, currentSession?.id),
                    groupDetails = groupDetailsState,
                    isMuted = isMutedEnabled,
                )
            } else {
                val hasAdminFlag = channelDetails.flags
                    .contains(ChannelDetails.ChannelFlag.Admin)
                // The Admin flag alone is not enough here: the current session must also be the
                // channel owner.
                val isAdmin = hasAdminFlag &&
                    channelDetails.ownerId == currentSession?.id
                state = GroupChat(
                    members = channelDetails.members
                        .map { it.toUiModelFromSummary(it.id != currentSession?.id && isAdmin) }
                        .sortMembersWithPriority(hostUserId, currentSession?.id),
                    groupDetails = groupDetailsState,
                    isMuted = isMutedEnabled,
                    isAdmin = hasAdminFlag
                )
            }
            stateFlow.emit(state)
        }
    }

    private fun observeNotificationsState() {
        viewModelScope.launch {
            // With a one-second debounce, quick toggles such as on, off, on send only the final on
            // to updateNotificationsState.
            notificationsFlow
                .debounce(1_000)
                .filterNotNull()
                .collect(::updateNotificationsState)
        }
    }

    // Current user first, then the host, then everyone else
    private fun List<ChatMemberViewData>.sortMembersWithPriority(
        hostUserId: String,
        currentUserId: String?
    ): List<ChatMemberViewData> {
        // sortedWith is stable, so members of equal rank keep their incoming order. For example,
        // [other, host, current] becomes [current, host, other]. If the current user is also the
        // host, rank 0 applies because that branch is checked first.
        return sortedWith { a, b ->
            val aRank = when (a.id) {
                currentUserId -> 0
                hostUserId -> 1
                else -> 2
            }
            val bRank = when (b.id) {
                currentUserId -> 0
                hostUserId -> 1
                else -> 2
            }
            aRank.compareTo(bRank)
        }
    }

    private fun updateNotificationsState(muted: Boolean) {
        launchSafe(coroutineScope = coroutineScope) {
            if (muted)
                chatClientProvider.muteChannel(channelId)
            else
                chatClientProvider.unmuteChannel(channelId)
        }
    }

    fun leaveChannel() {
        launchSafe(
            coroutineScope = coroutineScope,
            onError = {
                acknowledgeEvent()
                false
            },
        ) {
            // The dialog opens in its loading form before the request. LeaveChannel is emitted
            // only after leaving succeeds, and on error the event is reset to Acknowledged.
            eventsFlow.emit(ChatDetailsEvent.ShowLeaveDialog(true))
            chatClientProvider.leaveChannel(channelId)
            eventsFlow.emit(ChatDetailsEvent.LeaveChannel)
        }
    }

    fun onAddMemberClick() {
        // Only group chats can add members; in any other state the click is ignored.
        val groupChat = stateFlow.value as? GroupChat ?: return

        viewModelScope.launch {
            val memberIds = groupChat.members.map { it.id }
            addMemberDataHolder.setChannelId(channelId)
            val hostUserId = fetchHostUserId(hostId = hostInfo.id)
            // The holder is filled before the AddMember event is emitted, so whatever reacts to
            // the event finds the channel id and member ids already set.
            addMemberDataHolder.isHostMember = memberIds.contains(hostUserId)
            addMemberDataHolder.setMemberIds(memberIds = memberIds)
            eventsFlow.emit(ChatDetailsEvent.AddMember)
        }
    }

    fun onLeaveClick() {
        viewModelScope.launch {
            eventsFlow.emit(ChatDetailsEvent.ShowLeaveDialog(false))
        }
    }

    fun onMembersAdded(members: List<ChatUser>) {
        // Clears the pending AddMember event first, and then merges the new users into the list.
        acknowledgeEvent()
        viewModelScope.launch {
            val currentState = stateFlow.value as? GroupChat ?: return@launch
            val hostUserId = fetchHostUserId(hostId = hostInfo.id)
            val currentSession = chatClientProvider.getCurrentSession()
            val isAdmin = channelDetails.flags
                .contains(ChannelDetails.ChannelFlag.Admin) &&
                channelDetails.ownerId == currentSession?.id

            // New users are appended without checking for ids already in the list, and then the
            // whole list is sorted again.
            val updatedMembers = (currentState.members + members
                .map { it.toUiModelFromSummary(isAdmin) }
                )
                .sortMembersWithPriority(hostUserId, currentSession?.id)

            stateFlow.emit(currentState.copy(members = updatedMembers))
        }
    }

    fun onMuteToggleChange(enabled: Boolean) {
        viewModelScope.launch {
            // Only the debounced collector calls the client. The state change below is made at
            // once, and groupDetails is replaced only when it was already present.
            notificationsFlow.emit(enabled)

            val currentState = stateFlow.value
            if (currentState is DirectChat) {
                val updatedGroupDetails = currentState.groupDetails
                    ?.let { GroupDetailsState(enabled) }
                stateFlow.emit(currentState.copy(groupDetails = updatedGroupDetails))

            } else if (currentState is GroupChat) {
                val updatedGroupDetails = currentState.groupDetails
                    ?.let { GroupDetailsState(enabled) }
                stateFlow.emit(currentState.copy(groupDetails = updatedGroupDetails))
            }
        }
    }

    /**
     * Only opens the confirmation; removeMember later acts on the pending RemoveMember event this
     * stores.
     */
    fun onRemoveMemberClick(member: ChatMemberViewData) {
        viewModelScope.launch {
            eventsFlow.emit(
                ChatDetailsEvent.RemoveMember(
                    id = member.id,
                    name = member.name,
                    isLoading = false,
                )
            )
        }
    }

    fun onReportClick() {
        // Picks the first member who is not the current user, which in a direct chat is the other
        // participant. Without a session or such a member, nothing is emitted.
        val currentSession = chatClientProvider.getCurrentSession() ?: return
        val member = channelDetails.members
            .firstOrNull { it.id != currentSession.id } ?: return

        viewModelScope.launch {
            eventsFlow.emit(
                ChatDetailsEvent.ReportMember(
                    id = member.id,
                    name = member.name,
                    isLoading = false,
                )
            )
        }
    }

    fun removeMember() {
        // Acts only when a RemoveMember event is pending; otherwise the call does nothing.
        val removeMember = eventsFlow.value as? ChatDetailsEvent.RemoveMember ?: return
        launchSafe(
            onError = {
                acknowledgeEvent()
                false
            },
        ) {
            // Marks the event as loading before the request. After success, the event is cleared
            // and the member is dropped from a group list; on error, only the event is cleared and
            // the list is unchanged.
            eventsFlow.emit(removeMember.copy(isLoading = true))

            chatClientProvider.removeMember(channelId = channelId, userId = removeMember.id)

            acknowledgeEvent()
            val groupChat = stateFlow.value as? GroupChat

            if (groupChat != null) {
                val updatedMembers = groupChat.members.filter { it.id != removeMember.id }
                stateFlow.emit(groupChat.copy(members = updatedMembers))
            }
        }
    }

    fun reportMember() {
        // Acts only when a ReportMember event is pending; otherwise the call does nothing.
        val reportMember = eventsFlow.value as? ChatDetailsEvent.ReportMember ?: return
        launchSafe(
            coroutineScope = coroutineScope,
            onError = {
                acknowledgeEvent()
                false
            },
        ) {
            eventsFlow.emit(reportMember.copy(isLoading = true))

            // The reported member's id is the only value passed to the client.
            chatClientProvider.flagMessage(reportMember.id)

            acknowledgeEvent()

            // The confirmation alert is shown only after flagMessage returns, and it names the
            // reported member.
            uiEventFlow.emit(
                DialogState.Show(
                    AlertUi(
                        title = resourceProvider.getString(ResourceIds.memberReportedTitle),
                        description = resourceProvider.getFormattedString(
                            ResourceIds.memberReportedMessage,
                            reportMember.name
                        ),
                        type = AlertUi.Type.Info
                    )
                )
            )
        }
    }

    /**
     * Read-only views; all changes go through the private mutable flows.
     */
    val state: StateFlow<ChatDetailsViewState> get() = stateFlow
    val events: StateFlow<ChatDetailsEvent> get() = eventsFlow

    /**
     * The reset runs in a launched coroutine, so it happens after this function returns, not
     * during it.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventsFlow.emit(ChatDetailsEvent.Acknowledged)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The load starts before the mute observer. The observer stays idle until the first
        // non-null toggle.
        initData()
        observeNotificationsState()
    }
}
