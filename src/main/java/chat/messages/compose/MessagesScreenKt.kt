/*
 * Builds a chat channel screen on the Stream Compose SDK. MessagesScreen makes one view-model
 * factory for the prefixed channel id and gets the message list, composer and attachments-picker
 * view models from it. It wires them together so thread mode, replies and dismissals stay in step
 * between list and composer. MessagesLayout puts the header with its avatar in a pinned toolbar,
 * the lambda named content in the bottom bar and the lambda named toolbar in the body. Back
 * presses unwind the picker, the selection overlay and the thread before calling onBack.
 */
package chat.messages.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.fullscreen.ScrollableToolbarScreen
import ui.styles2.spacing
import chat.messages.views.AttachmentsPickerMenu
import chat.messages.views.MessageDialogs
import chat.messages.views.MessageItemLeadingContent
import chat.messages.views.MessageMenus
import chat.messages.views.MessageModerationDialog
import chat.support.ChannelAvatarMembers
import chat.support.ChatThemeConfig
import chat.theme.ChatAppTheme
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResultType
import io.getstream.chat.android.compose.ui.components.avatar.ChannelAvatar
import io.getstream.chat.android.compose.ui.messages.composer.MessageComposer
import io.getstream.chat.android.compose.ui.messages.header.MessageListHeader
import io.getstream.chat.android.compose.ui.messages.list.MessageContainer
import io.getstream.chat.android.compose.ui.messages.list.MessageItem
import io.getstream.chat.android.compose.ui.messages.list.MessageList
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.util.rememberMessageListState
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessagesViewModelFactory
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.ReactionSortingByCount
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.common.state.messages.list.DeletedMessageVisibility
import io.getstream.chat.android.ui.common.state.messages.list.MessageFooterVisibility

const val AvatarSizeDp: Int = 30
const val DebugEnabled: Boolean = false

/**
 * Channel screen entry point: channelId is the bare id without a type prefix. onBack runs only
 * once no picker, overlay or thread is left to close. onOpenChat receives the unread count once.
 * onLinkClick gets the channel id from header or avatar taps, and onChannelIdChanged gets a
 * message author's user id.
 */
@Composable
fun MessagesScreen(
    channelId: String,
    onChannelIdChanged: ((String) -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null,
    onOpenChat: ((Int) -> Unit)? = null,
    onBack: () -> Unit,
) {
    val appContext = LocalContext.current
    // Remembered with no keys, so the theme config is built once while this call stays in
    // composition, from the context outside the theme wrapper.
    val scoreFactory = remember { ChatThemeConfig(appContext) }

    ChatAppTheme(scoreFactory) {
        val context = LocalContext.current
        // Adds the channel type prefix the factory expects, so "general" becomes
        // "messaging:general".
        val cid = "messaging:$channelId"

        // A new factory is built on every recomposition, but viewModel() returns the instance
        // already stored for each class, so the factory only matters when a view model is first
        // created.
        val viewModelFactory = MessagesViewModelFactory(
            context = context,
            channelId = cid,
            messageId = null,
            chatClient = ChatClient.instance(),
            messageLimit = 30,
            enforceUniqueReactions = true,
            showSystemMessages = true,
            deletedMessageVisibility = DeletedMessageVisibility.ALWAYS_VISIBLE,
            messageFooterVisibility = MessageFooterVisibility.WithTimeDifference(),
        )

        // All three view models come from the same factory, so they share the same cid and
        // ChatClient.
        val channelViewModel = viewModel(MessageListViewModel::class.java, factory = viewModelFactory)
        val scoreViewModel = viewModel(MessageComposerViewModel::class.java, factory = viewModelFactory)
        val reactionViewModel = viewModel(AttachmentsPickerViewModel::class.java, factory = viewModelFactory)

        // Read during composition: while the list is in a thread, the composer is switched to that
        // same thread mode on each recomposition, so new messages go to the thread.
        val score = channelViewModel.messageMode
        if (score is MessageMode.MessageThread) {
            scoreViewModel.setMessageMode(score)
        }

        // Back closes the attachments picker, then the overlay, then the thread, before leaving the screen.
        BackHandler(enabled = true) {
            // Read when back is pressed, not when the handler was composed, so the current state
            // decides which branch runs.
            val isInThread = channelViewModel.isInThread
            val isShowingOverlay = channelViewModel.isShowingOverlay
            when {
                reactionViewModel.isShowingAttachments -> reactionViewModel.changeAttachmentState(false)
                isShowingOverlay -> channelViewModel.selectMessage(null)
                isInThread -> {
                    // Both view models leave the thread together, so the list and the composer
                    // never disagree about thread mode.
                    channelViewModel.leaveThread()
                    scoreViewModel.leaveThread()
                }
                else -> onBack()
            }
        }

        // collectAsState triggers recomposition when the connection state or user flow emits, so
        // the header follows them.
        val connectionState = channelViewModel.connectionState.collectAsState()
        val currentChannel = channelViewModel.user.collectAsState()
        if (onOpenChat != null) {
            // Keyed on Unit, so it runs once when it enters composition and reports the unread
            // count at that moment; later changes to the count are not reported.
            LaunchedEffect(Unit) {
                onOpenChat(channelViewModel.currentMessagesState.unreadCount)
            }
        }

        val connectionStateValue = connectionState.value
        val currentChannelValue = currentChannel.value
        val activeChannel = channelViewModel.channel
        val messageUsers = channelViewModel.typingUsers
        // Remembered per onLinkClick so the header and avatar get a stable lambda; with
        // onLinkClick null, a tap does nothing.
        val openSettingsMaybe: (Channel) -> Unit = remember(onLinkClick) {
            { channel -> onLinkClick?.invoke(channel.id) }
        }

        MessagesLayout(
            state = connectionStateValue,
            currentUser = currentChannelValue,
            channel = activeChannel,
            users = messageUsers,
            scoreUseCase = score,
            onBack = {
                if (channelViewModel.isInThread) {
                    // The header back arrow only leaves the thread or the screen; unlike system
                    // back, it does not close the picker or the overlay first.
                    channelViewModel.leaveThread()
                    scoreViewModel.leaveThread()
                } else {
                    onBack()
                }
            },
            onChannelClick = openSettingsMaybe,
            content = {
                val onAttachmentsClick = remember(reactionViewModel) { {} }
                MessageComposer(
                    viewModel = scoreViewModel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.Center)
                        .imePadding(),
                    onSendMessage = { message -> scoreViewModel.sendMessage(message) },
                    onAttachmentsClick = onAttachmentsClick,
                    onCancelAction = {
                        channelViewModel.dismissAllMessageActions()
                        scoreViewModel.dismissMessageActions()
                    },
                    integrations = {
                        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
                    },
                )
            },
            toolbar = { padding ->
                val messagesState = channelViewModel.currentMessagesState
                MessageList(
                    viewModel = channelViewModel,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ChatTheme.colors.appBackground)
                        .padding(padding),
                    messagesLazyListState = rememberMessageListState(parentMessageId = messagesState.parentMessageId),
                    onMediaGalleryPreviewResult = { result ->
                        when (result?.resultType) {
                            // Quote from the gallery: the message is looked up in the list view
                            // model, and if it cannot be found there, no reply is started.
                            MediaGalleryPreviewResultType.QUOTE -> {
                                val message = channelViewModel.getMessageById(result.messageId)
                                if (message != null) {
                                    // The reply action goes to the composer, which then shows the
                                    // quoted message above the input.
                                    scoreViewModel.performMessageAction(Reply(message))
                                }
                            }
                            MediaGalleryPreviewResultType.SHOW_IN_CHAT -> {
                                // The parent id is passed along so the list can find messages that
                                // live inside a thread.
                                channelViewModel.scrollToMessage(result.messageId, result.parentMessageId)
                            }
                            else -> Unit
                        }
                    },
                    itemContent = { messageListItem ->
                        val onLongItemClick: (Message) -> Unit = { message ->
                            channelViewModel.selectMessage(message)
                        }
                        val onReactionsClick: (Message) -> Unit = { message ->
                            channelViewModel.selectReactions(message)
                        }
                        val onQuotedMessageClick: (Message) -> Unit = { message ->
                            channelViewModel.scrollToMessage(message.id, message.parentId)
                        }
                        MessageContainer(
                            messageListItemState = messageListItem,
                            reactionSorting = ReactionSortingByCount,
                            onLongItemClick = onLongItemClick,
                            onReactionsClick = onReactionsClick,
                            onQuotedMessageClick = onQuotedMessageClick,
                            dateSeparatorContent = {},
                            messageItemContent = { messageItem ->
                                MessageItem(
                                    messageItem = messageItem,
                                    reactionSorting = ReactionSortingByCount,
                                    onLongItemClick = onLongItemClick,
                                    onReactionsClick = onReactionsClick,
                                    onQuotedMessageClick = onQuotedMessageClick,
                                    leadingContent = { itemState ->
                                        MessageItemLeadingContent(itemState) {
                                            // Tapping the leading content reports the author's
                                            // user id, not a channel id, through
                                            // onChannelIdChanged.
                                            onChannelIdChanged?.invoke(itemState.message.user.id)
                                        }
                                    },
                                )
                            },
                        )
                    },
                )
                Box(modifier = Modifier.padding(padding)) {
                    // The Box uses the same padding as the list so menus and dialogs cover the
                    // list area; later children draw above earlier ones, so MessageDialogs is on
                    // top.
                    MessageMenus(channelViewModel, scoreViewModel)
                    AttachmentsPickerMenu(reactionViewModel, scoreViewModel)
                    MessageModerationDialog(channelViewModel, scoreViewModel)
                    MessageDialogs(channelViewModel)
                }
            },
        )
    }
}

/**
 * Arranges the screen: the header and avatar go in the toolbar slot, the lambda named content in
 * the bottom bar, and the lambda named toolbar in the body with the padding it is given. Its only
 * state is the values passed in.
 */
@Composable
private fun MessagesLayout(
    state: ConnectionState,
    currentUser: User?,
    channel: Channel,
    users: List<User>,
    scoreUseCase: MessageMode,
    onBack: () -> Unit,
    onChannelClick: (Channel) -> Unit,
    content: @Composable BoxScope.() -> Unit,
    toolbar: @Composable BoxScope.(PaddingValues) -> Unit,
) {
    // imePadding here moves the whole screen above the keyboard; the composer also applies
    // imePadding inside the bottom bar.
    ScrollableToolbarScreen(
        modifier = Modifier.imePadding(),
        toolbar = { _ ->
            MessageListHeader(
                channel = channel,
                currentUser = currentUser,
                connectionState = state,
                modifier = Modifier.height(56.dp),
                typingUsers = users,
                messageMode = scoreUseCase,
                onBackPressed = onBack,
                onHeaderTitleClick = onChannelClick,
                trailingContent = {
                    ChannelAvatarLayout(
                        channel = channel,
                        currentUser = currentUser,
                        onChannelClick = onChannelClick,
                    )
                },
            )
        },
        bottomBar = content,
        isToolbarPinned = true,
        content = { padding ->
            toolbar(padding)
        },
    )
}

/**
 * Preview renders only the app theme with empty content, since the real screen needs a live
 * ChatClient and view models.
 */
@Preview
@Composable
private fun MessagesPreview() {
    ChatAppTheme {}
}

/**
 * Header avatar for the channel: it swaps in the member list from ChannelAvatarMembers.membersFor
 * for this user, and a tap passes the original channel to onChannelClick.
 */
@Composable
private fun ChannelAvatarLayout(
    channel: Channel,
    currentUser: User?,
    onChannelClick: (Channel) -> Unit,
) {
    val members = channel.members
    // Keyed on the member list and the current user, so the copy is rebuilt only when one of these
    // changes and not for other changes to channel fields.
    val channelImage = remember(members, currentUser) {
        channel.copy(
            members = ChannelAvatarMembers.membersFor(channel, currentUser),
        )
    }

    ChannelAvatar(
        channel = channelImage,
        currentUser = currentUser,
        modifier = Modifier.size(40.dp),
        contentDescription = channel.name,
        onClick = remember(channel, onChannelClick) {
            { onChannelClick(channel) }
        },
    )
}
