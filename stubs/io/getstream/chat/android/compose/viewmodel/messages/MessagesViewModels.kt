// Stands in for Stream Chat's Compose message view models (io.getstream.chat.android.compose.viewmodel.messages),
// which are not served here: the message list of one channel (queried from the chat service, grouped
// by author with date separators, queried again whenever the service reports a change to the
// channel, and marked read as it is shown), its thread mode, selected message and pending actions;
// the composer (its input, reply target and thread mode, sending through the chat client); and the
// attachments picker's visibility and picked attachments. MessagesViewModelFactory builds all three
// for one channel.
package io.getstream.chat.android.compose.viewmodel.messages

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelRequest
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.Delete
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.Flag
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.React
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.common.state.messages.Resend
import io.getstream.chat.android.ui.common.state.messages.list.ContextMenuEvent
import io.getstream.chat.android.ui.common.state.messages.list.DateSeparatorItemState
import io.getstream.chat.android.ui.common.state.messages.list.DeletedMessageVisibility
import io.getstream.chat.android.ui.common.state.messages.list.MenuEvent
import io.getstream.chat.android.ui.common.state.messages.list.MessageFooterVisibility
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageListItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageListState
import io.getstream.chat.android.ui.common.state.messages.list.MessagePosition
import io.getstream.chat.android.ui.common.state.messages.list.ReactionEvent
import io.getstream.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Calendar

/** The channel type's settings the list reads. */
data class ChannelConfig(val reactionsEnabled: Boolean = true)

class MessagesViewModelFactory(
    private val context: Context,
    private val channelId: String,
    private val messageId: String? = null,
    private val chatClient: ChatClient = ChatClient.instance(),
    private val messageLimit: Int = 30,
    private val enforceUniqueReactions: Boolean = true,
    private val showSystemMessages: Boolean = true,
    private val deletedMessageVisibility: DeletedMessageVisibility = DeletedMessageVisibility.ALWAYS_VISIBLE,
    private val messageFooterVisibility: MessageFooterVisibility = MessageFooterVisibility.WithTimeDifference(),
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        // showSystemMessages is taken but never passed on, so system messages are always listed
        // here. Stream Chat hides them when the flag is false.
        MessageListViewModel::class.java -> MessageListViewModel(
            chatClient, channelId, messageId, messageLimit, enforceUniqueReactions, deletedMessageVisibility, messageFooterVisibility,
        )
        MessageComposerViewModel::class.java -> MessageComposerViewModel(chatClient, channelId)
        AttachmentsPickerViewModel::class.java -> AttachmentsPickerViewModel()
        else -> throw IllegalArgumentException("MessagesViewModelFactory can't create ${modelClass.name}")
    } as T
}

class MessageListViewModel(
    private val chatClient: ChatClient,
    private val cid: String,
    messageId: String?,
    private val messageLimit: Int,
    private val enforceUniqueReactions: Boolean,
    private val deletedMessageVisibility: DeletedMessageVisibility,
    private val messageFooterVisibility: MessageFooterVisibility,
) : ViewModel() {
    private val channelType = cid.substringBefore(':')
    private val channelId = cid.substringAfter(':')

    var channel: Channel by mutableStateOf(Channel(id = channelId, type = channelType))
        private set
    var currentMessagesState: MessageListState by mutableStateOf(MessageListState())
        private set
    var messageMode: MessageMode by mutableStateOf(MessageMode.Normal)
        private set
    /** Delete and Flag actions waiting for the user's confirmation. */
    var messageActions: Set<MessageAction> by mutableStateOf(emptySet())
        private set
    /** The message the list is asked to scroll to, until it has. */
    var focusedMessageId: String? by mutableStateOf(messageId)
        private set
    /** The service reports no typing events: nobody is shown typing. */
    val typingUsers: List<User> = emptyList()
    /**
     * The config is always the default here, with reactions enabled, rather than the channel
     * type's own settings.
     */
    val config = ChannelConfig()

    private val userState = MutableStateFlow(chatClient.getCurrentUser())
    val user: StateFlow<User?> get() = userState
    /**
     * Here the connection is Connected whenever a current user is set and Offline otherwise. It
     * does not track the client's real socket state as Stream Chat does.
     */
    private val connection = MutableStateFlow<ConnectionState>(if (userState.value != null) ConnectionState.Connected else ConnectionState.Offline)
    val connectionState: StateFlow<ConnectionState> get() = connection

    val isInThread: Boolean get() = messageMode is MessageMode.MessageThread
    val isShowingOverlay: Boolean get() = currentMessagesState.selectedEvent != null

    private var unreadAtOpen: Int? = null
    private val stopListening = chatClient.subscribe { event -> if (event.cid == cid) viewModelScope.launch { load() } }

    init {
        viewModelScope.launch { load() }
    }

    private suspend fun load() {
        val me = chatClient.getCurrentUser()
        userState.value = me
        connection.value = if (me != null) ConnectionState.Connected else ConnectionState.Offline
        // Only the newest messageLimit messages are queried on each load, and nothing here fetches
        // older pages.
        when (val result = chatClient.queryChannel(channelType, channelId, QueryChannelRequest(messageLimit)).await()) {
            is Result.Success -> {
                channel = result.value
                if (unreadAtOpen == null) unreadAtOpen = result.value.unreadCount
                currentMessagesState = currentMessagesState.copy(
                    messageItems = buildItems(result.value.messages, me),
                    isLoading = false,
                    unreadCount = unreadAtOpen ?: 0,
                    parentMessageId = (messageMode as? MessageMode.MessageThread)?.parentMessage?.id,
                )
                // What is shown is read.
                if (result.value.unreadCount > 0) chatClient.markRead(channelType, channelId).await()
            }
            is Result.Failure -> currentMessagesState = currentMessagesState.copy(isLoading = false)
        }
    }

    private fun buildItems(all: List<Message>, me: User?): List<MessageListItemState> {
        val thread = (messageMode as? MessageMode.MessageThread)?.parentMessage
        // A thread shows only the replies that came back in the channel query. Stream Chat queries
        // a thread's replies separately.
        val shown = all.filter { if (thread == null) it.parentId == null else it.id == thread.id || it.parentId == thread.id }
            .filter {
                it.deletedAt == null || when (deletedMessageVisibility) {
                    DeletedMessageVisibility.ALWAYS_VISIBLE -> true
                    DeletedMessageVisibility.VISIBLE_FOR_CURRENT_USER -> it.user.id == me?.id
                    DeletedMessageVisibility.ALWAYS_HIDDEN -> false
                }
            }
        val items = mutableListOf<MessageListItemState>()
        shown.forEachIndexed { i, message ->
            val previous = shown.getOrNull(i - 1)
            val next = shown.getOrNull(i + 1)
            if (previous == null || !sameDay(previous, message)) items += DateSeparatorItemState(message.createdAt ?: java.util.Date())
            val joinsPrevious = previous != null && previous.user.id == message.user.id && sameDay(previous, message)
            val joinsNext = next != null && next.user.id == message.user.id && sameDay(message, next)
            val position = when {
                joinsPrevious && joinsNext -> MessagePosition.MIDDLE
                joinsNext -> MessagePosition.TOP
                joinsPrevious -> MessagePosition.BOTTOM
                else -> MessagePosition.NONE
            }
            val footer = when (val visibility = messageFooterVisibility) {
                MessageFooterVisibility.Always -> true
                MessageFooterVisibility.Never -> false
                is MessageFooterVisibility.WithTimeDifference -> !joinsNext ||
                    (next!!.createdAt!!.time - message.createdAt!!.time) > visibility.timeDifferenceMillis
            }
            val isMine = message.user.id == me?.id
            items += MessageItemState(message, isMine, listOf(position), showsAvatar = !isMine && !joinsNext, showsFooter = footer, currentUser = me)
        }
        return items
    }

    private fun sameDay(a: Message, b: Message): Boolean {
        val ca = Calendar.getInstance().apply { time = a.createdAt ?: java.util.Date() }
        val cb = Calendar.getInstance().apply { time = b.createdAt ?: java.util.Date() }
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
    }

    fun getMessageById(messageId: String): Message? = channel.messages.firstOrNull { it.id == messageId }

    /** Opens [message]'s action menu (null closes any overlay). */
    fun selectMessage(message: Message?) = select(message?.let { MenuEvent(it, channel.ownCapabilities) })

    fun selectReactions(message: Message?) = select(message?.let { ReactionEvent(it, channel.ownCapabilities) })

    /** From a menu, the message itself was picked: its context menu. */
    fun onMessageSelected(message: Message) = select(ContextMenuEvent(message, channel.ownCapabilities))

    fun dismissMenu() = select(null)

    private fun select(event: io.getstream.chat.android.ui.common.state.messages.list.EventSender?) {
        currentMessagesState = currentMessagesState.copy(selectedEvent = event)
    }

    /** Shows [parentMessageId]'s thread first when the message is a reply, then scrolls to it. */
    fun scrollToMessage(messageId: String, parentMessageId: String?) {
        val parent = parentMessageId?.let { getMessageById(it) }
        if (parent != null) enterThread(parent)
        focusedMessageId = messageId
    }

    fun onScrolledToFocusedMessage() {
        focusedMessageId = null
    }

    private fun enterThread(parent: Message) {
        messageMode = MessageMode.MessageThread(parent)
        viewModelScope.launch { load() }
    }

    fun leaveThread() {
        messageMode = MessageMode.Normal
        viewModelScope.launch { load() }
    }

    /** Takes an action from a menu: Delete and Flag wait for confirmation, a reaction is sent, a held message sent again. */
    fun performMessageAction(action: MessageAction) {
        select(null)
        when (action) {
            is Delete, is Flag -> messageActions = messageActions + action
            is React -> viewModelScope.launch {
                chatClient.sendReaction(action.message.id, action.type, enforceUniqueReactions).await()
            }
            is Resend -> viewModelScope.launch {
                // The failed message is sent again as a new message with an empty id. Stream Chat
                // resends it under its own id.
                chatClient.sendMessage(channelType, channelId, action.message.copy(id = "")).await()
            }
            is Reply, is Edit, is io.getstream.chat.android.ui.common.state.messages.MenuItemHidden -> Unit
        }
    }

    fun dismissMessageAction(action: MessageAction) {
        messageActions = messageActions - action
    }

    fun dismissAllMessageActions() {
        messageActions = emptySet()
        currentMessagesState = currentMessagesState.copy(moderationState = null)
        select(null)
    }

    fun deleteMessage(message: Message, hard: Boolean = false) {
        messageActions = messageActions.filterNot { it is Delete && it.message.id == message.id }.toSet()
        currentMessagesState = currentMessagesState.copy(moderationState = null)
        viewModelScope.launch { chatClient.deleteMessage(message.id, hard).await() }
    }

    fun flagMessage(message: Message, reason: String?, customData: Map<String, Any>) {
        messageActions = messageActions.filterNot { it is Flag && it.message.id == message.id }.toSet()
        viewModelScope.launch { chatClient.flagMessage(message.id, reason, customData).await() }
    }

    override fun onCleared() {
        stopListening()
    }
}

class MessageComposerViewModel(
    private val chatClient: ChatClient,
    private val cid: String,
) : ViewModel() {
    private val channelType = cid.substringBefore(':')
    private val channelId = cid.substringAfter(':')

    val input = MutableStateFlow("")
    /** The message the next one answers (set by a Reply action), if any. */
    val replyTo = MutableStateFlow<Message?>(null)
    private var messageMode: MessageMode = MessageMode.Normal

    fun setMessageInput(value: String) {
        input.value = value
    }

    fun setMessageMode(mode: MessageMode) {
        messageMode = mode
    }

    fun leaveThread() = setMessageMode(MessageMode.Normal)

    /** A message of [text] for this channel: in a thread, or answering the reply target, it is their reply. */
    fun buildNewMessage(text: String, attachments: List<Attachment> = emptyList()): Message = Message(
        cid = cid,
        text = text.trim(),
        parentId = (messageMode as? MessageMode.MessageThread)?.parentMessage?.id ?: replyTo.value?.id,
        attachments = attachments,
    )

    fun sendMessage(message: Message) {
        input.value = ""
        replyTo.value = null
        viewModelScope.launch { chatClient.channel(channelType, channelId).sendMessage(message).await() }
    }

    /** Sends [attachments] at once, as a message of their own with what the input holds. */
    fun sendAttachments(attachments: List<Attachment>) {
        if (attachments.isNotEmpty()) sendMessage(buildNewMessage(input.value, attachments))
    }

    /** Reply makes the next message its answer; Edit puts the message's text back in the input. */
    fun performMessageAction(action: MessageAction) {
        // An Edit only refills the input, so sending afterwards posts a new message. Stream Chat's
        // composer updates the edited message instead.
        when (action) {
            is Reply -> replyTo.value = action.message
            is Edit -> input.value = action.message.text
            else -> Unit
        }
    }

    fun dismissMessageActions() {
        replyTo.value = null
    }
}

class AttachmentsPickerViewModel : ViewModel() {
    var isShowingAttachments: Boolean by mutableStateOf(false)
        private set
    /** What has been picked so far. */
    var attachments: List<Attachment> by mutableStateOf(emptyList())
        private set

    fun changeAttachmentState(showAttachments: Boolean) {
        isShowingAttachments = showAttachments
    }

    fun pick(attachment: Attachment) {
        attachments = attachments + attachment
    }

    fun clear() {
        attachments = emptyList()
    }
}
