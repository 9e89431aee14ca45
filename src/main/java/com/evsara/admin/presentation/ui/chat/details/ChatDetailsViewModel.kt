/*
 * Backs a chat details screen: it loads one channel's details when created, builds a sorted member
 * list for a one-to-one chat or a group, and publishes it on membersFlow. actionFlow carries the
 * dialog and navigation events the screen reacts to. Each click method first emits a confirmation
 * event. The matching confirm method (leaveChannel, removeMember, reportMember) reads that event
 * back, calls the chat client and then resets it through acknowledgeEvent. The channelDetails
 * field is set only by initData, so methods that read it assume the load has finished.
 */
package com.evsara.admin.presentation.ui.chat.details

import alerts.AlertUi
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.channel.ChannelState
import app.chat.GetChatAdminUserIdByTypeUseCase
import app.chat.ui.ChatMemberViewData
import app.customer.search.toUiModel
import chat.ui.state.ChatDialogEvent
import chat.ui.state.ChatState
import chat.wrapper.ChatClientProvider
import chat.ChatHostFlowDataHolder
import app.chat2.ChannelDetails
import app.chat2.ChatUser
import com.evsara.admin.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dialog.DialogState
import groupdetails.GroupDetailsState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import viewmodel.BaseSharedViewModel
import viewmodel.requireSavedValue

@HiltViewModel
class ChatDetailsViewModel @Inject constructor(
    private val chatClientProvider: ChatClientProvider,
    private val getChatAdminUserIdByTypeUseCase: GetChatAdminUserIdByTypeUseCase,
    private val addMemberDataHolder: ChannelState,
    private val chatHostFlowDataHolder: ChatHostFlowDataHolder,
    savedStateHandle: SavedStateHandle,
) : BaseSharedViewModel() {

    /**
     * Channel id read from saved state under the key "id". It is passed to every chat client call.
     */
    private val chatId = savedStateHandle.requireSavedValue<String>("id")
    private lateinit var channelDetails: ChannelDetails
    /**
     * Read once at construction. It is reused for the admin lookup, for the add-member holder and
     * for the LeftChat event.
     */
    private val facilityId = chatHostFlowDataHolder.getCourseChatData().id

    private val membersState = MutableStateFlow<ChatState>(ChatState.Empty)
    private val actionState = MutableStateFlow<ChatDialogEvent>(ChatDialogEvent.Reset)
    /**
     * Null until the user first toggles mute, so the collector never sends a mute call at startup.
     */
    private val muteState = MutableStateFlow<Boolean?>(null)

    val membersFlow: StateFlow<ChatState>
        get() = membersState
    val actionFlow: StateFlow<ChatDialogEvent>
        get() = actionState

    init {
        initData()
        observeNotificationsState()
    }

    private fun initData() {
        runSafely {
            channelDetails = chatClientProvider.getChannelDetails(chatId)
            val adminUserId = getChatAdminUserIdByTypeUseCase.getChatAdminUserId(
                facilityId, chatHostFlowDataHolder.getCourseChatData().type
            )
            // Stays null when the channel has no Mute capability. The UI state then has no mute
            // entry, and onMuteToggleChange keeps it null.
            val mute = channelDetails.capabilities.filterIsInstance<ChannelDetails.ChannelCapability.Mute>()
                .firstOrNull()?.let {
                    GroupDetailsState(it.isMuted)
                }
            val canLeave = channelDetails.capabilities.contains(ChannelDetails.ChannelCapability.Leave)
            val currentSession = chatClientProvider.getCurrentSession()
            if (channelDetails.isOneToOne) {
                membersState.emit(ChatState.Chat(
                    members = channelDetails.members.map {
                        it.toUiModel(isRemovable = false)
                    }.sortMembers(adminUserId, currentSession?.id),
                    mute = mute,
                    canLeave = canLeave
                ))
            } else {
                val canAddMember = channelDetails.capabilities.contains(ChannelDetails.ChannelCapability.UpdateMembers)
                // Delete buttons need both the UpdateMembers capability and the current user being
                // the channel creator. If the session is null, an owner id never matches.
                val showDeleteButton = canAddMember && channelDetails.createdById == currentSession?.id
                membersState.emit(ChatState.Group(
                    members = channelDetails.members.map {
                        // The current user is never marked removable, even for the creator.
                        it.toUiModel(isRemovable = it.id != currentSession?.id && showDeleteButton)
                    }.sortMembers(adminUserId, currentSession?.id),
                    mute = mute,
                    canLeave = canLeave,
                    canAdd = canAddMember
                ))
            }
        }
    }

    fun observeNotificationsState() {
        viewModelScope.launch {
            // debounce sends only the last value of a burst. Toggling on, off and on within one
            // second produces a single muteChannel call. Because a StateFlow drops repeated equal
            // values, setting the same value twice sends nothing new.
            muteState
                .debounce(1000L)
                .filterNotNull()
                .collect {
                    updateNotificationsState(it)
                }
        }
    }

    fun onMuteToggleChange(isChecked: Boolean) {
        viewModelScope.launch {
            muteState.emit(isChecked)
            when (val state = membersState.value) {
                is ChatState.Chat -> {
                    // The copy only replaces an existing mute entry, so a chat without the Mute
                    // capability stays without one.
                    membersState.emit(state.copy(mute = state.mute?.let { GroupDetailsState(isChecked) }))
                }
                is ChatState.Group -> {
                    membersState.emit(state.copy(mute = state.mute?.let { GroupDetailsState(isChecked) }))
                }
                ChatState.Empty -> Unit
            }
        }
    }

    private fun updateNotificationsState(isChecked: Boolean) {
        runSafely(scope = getCoroutineScope()) {
            if (isChecked) {
                chatClientProvider.muteChannel(chatId)
            } else {
                chatClientProvider.unmuteChannel(chatId)
            }
        }
    }

    fun onRemoveMemberClick(member: ChatMemberViewData) {
        viewModelScope.launch {
            actionState.emit(ChatDialogEvent.RemoveConfirmation(member.id, member.name, false))
        }
    }

    fun onLeaveClick() {
        viewModelScope.launch {
            actionState.emit(ChatDialogEvent.LeaveConfirmation(false))
        }
    }

    fun onAddMemberClick() {
        // Does nothing unless the state is a Group, so one-to-one chats and a still-empty state
        // are ignored.
        val members = (membersState.value as? ChatState.Group)?.members ?: return
        viewModelScope.launch {
            // Fills the shared ChannelState holder so the add-member flow knows the facility, the
            // channel and the ids already present.
            addMemberDataHolder.selectedIndex = facilityId
            addMemberDataHolder.channelId = chatId
            addMemberDataHolder.items = members.map { it.id }
            actionState.emit(ChatDialogEvent.Idle)
        }
    }

    fun onReportClick() {
        val currentSession =
            chatClientProvider.getCurrentSession() ?: return
        // Reports the first member who is not the current user, which is the other participant in
        // a one-to-one chat. Returns silently when there is no session or no such member.
        val member =
            channelDetails.members.find { it.id != currentSession.id } ?: return
        viewModelScope.launch {
            actionState.emit(ChatDialogEvent.ReportConfirmation(member.id, member.name, false))
        }
    }

    fun leaveChannel() {
        runSafely(
            scope = getCoroutineScope(),
            errorHandled = {
                acknowledgeEvent()
                false
            }
        ) {
            // Re-emits the leave confirmation with its flag set to true before the client call. On
            // failure, errorHandled resets the event.
            actionState.emit(ChatDialogEvent.LeaveConfirmation(true))
            chatClientProvider.leaveChannel(chatId)
            // Emitted only after leaveChannel returns without throwing.
            actionState.emit(ChatDialogEvent.LeftChat(facilityId))
        }
    }

    fun removeMember() {
        // Acts only while a RemoveConfirmation is the current action, and uses the member id
        // captured in that event.
        val removeConfirmation =
            actionState.value as? ChatDialogEvent.RemoveConfirmation ?: return
        runSafely(
            errorHandled = {
                acknowledgeEvent()
                false
            }
        ) {
            actionState.emit(removeConfirmation.copy(isLoading = true))
            chatClientProvider.removeMember(chatId, removeConfirmation.id)
            acknowledgeEvent()
            // The list is pruned locally instead of being reloaded. Only a Group state is updated.
            val groupState = membersState.value as? ChatState.Group
            if (groupState != null) {
                membersState.emit(groupState.copy(
                    members = groupState.members.filter { it.id != removeConfirmation.id }
                ))
            }
        }
    }

    fun reportMember() {
        val reportConfirmation =
            actionState.value as? ChatDialogEvent.ReportConfirmation ?: return
        runSafely(
            scope = getCoroutineScope(),
            errorHandled = {
                acknowledgeEvent()
                false
            }
        ) {
            actionState.emit(reportConfirmation.copy(isLoading = true))
            // The flag call receives the member id stored in the confirmation event.
            chatClientProvider.flagMessage(reportConfirmation.memberId)
            acknowledgeEvent()
            // The success title and message are shown through an ErrorDialog. The reported
            // member's name is formatted into the message.
            uiEventFlow.emit(
                DialogState.ErrorDialog(
                    AlertUi(
                        resourceProvider.getString(R.string.General_Success_Title),
                        resourceProvider.getString(R.string.Chat_ChatDetails_ReportSuccess).format(reportConfirmation.name),
                        type = AlertUi.AlertType.DefaultAlertType
                    )
                )
            )
        }
    }

    fun onMembersAdded(members: List<ChatUser>) {
        // Resets the action before the list update starts.
        acknowledgeEvent()
        viewModelScope.launch {
            val groupState = (membersState.value as? ChatState.Group) ?: return@launch
            val adminUserId = getChatAdminUserIdByTypeUseCase.getChatAdminUserId(
                facilityId, chatHostFlowDataHolder.getCourseChatData().type
            )
            val currentSession = chatClientProvider.getCurrentSession()
            val canAddMember = channelDetails.capabilities.contains(ChannelDetails.ChannelCapability.UpdateMembers)
            val showDeleteButton = canAddMember && channelDetails.createdById == currentSession?.id
            membersState.emit(groupState.copy(
                members = (groupState.members + members.map { it.toUiModel(showDeleteButton) }).sortMembers(adminUserId, currentSession?.id)
            ))
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            actionState.emit(ChatDialogEvent.Reset)
        }
    }

    // Current user first, then the chat admin, then everyone else.
    private fun List<ChatMemberViewData>.sortMembers(
        adminUserId: String?,
        currentUserId: String?
    ): List<ChatMemberViewData> {
        // currentUserId is checked first, so an admin who is also the current user gets weight 0.
        // Example: [C, A, U] with current U and admin A becomes [U, A, C]. sortedBy is stable, so
        // members with weight 2 keep their order.
        fun ChatMemberViewData.weight(): Int = when (id) {
            currentUserId -> 0
            adminUserId   -> 1
            else          -> 2
        }
        return sortedBy { it.weight() }
    }

}
