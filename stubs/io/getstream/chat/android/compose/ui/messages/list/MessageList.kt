// Stands in for Stream Chat's Compose message list (MessageList, MessageContainer, MessageItem), which
// is not served here: the list view model's rows, oldest first and kept scrolled to the newest (or to
// the message the view model focuses); a date separator or a message per row; a message as a bubble
// (its text, "Message deleted" once deleted, its attachments' names, its reactions and, when the
// row shows it, its author and time), own messages at the end side, a long press selecting it.
package io.getstream.chat.android.compose.ui.messages.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.util.rememberMessageListState
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.ReactionSorting
import io.getstream.chat.android.models.ReactionSortingByCount
import io.getstream.chat.android.ui.common.state.messages.list.DateSeparatorItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageListItemState

/**
 * onMediaGalleryPreviewResult is never called, and reaching the top loads no older messages.
 * Stream Chat's list pages in older messages as the user scrolls up.
 */
@Composable
fun MessageList(
    viewModel: MessageListViewModel,
    modifier: Modifier = Modifier,
    messagesLazyListState: LazyListState = rememberMessageListState(viewModel.currentMessagesState.parentMessageId),
    onMediaGalleryPreviewResult: (MediaGalleryPreviewResult?) -> Unit = {},
    itemContent: @Composable (MessageListItemState) -> Unit = { item ->
        MessageContainer(
            messageListItemState = item,
            onLongItemClick = viewModel::selectMessage,
            onReactionsClick = viewModel::selectReactions,
        )
    },
) {
    val state = viewModel.currentMessagesState
    val items = state.messageItems
    val focused = viewModel.focusedMessageId
    LaunchedEffect(items.size, focused) {
        if (items.isEmpty()) return@LaunchedEffect
        val target = focused?.let { id -> items.indexOfFirst { it is MessageItemState && it.message.id == id } }?.takeIf { it >= 0 }
        messagesLazyListState.scrollToItem(target ?: items.lastIndex)
        if (focused != null) viewModel.onScrolledToFocusedMessage()
    }
    if (!state.isLoading && items.isEmpty()) {
        Box(modifier, contentAlignment = Alignment.Center) {
            Text("No messages", color = ChatTheme.colors.textLowEmphasis)
        }
        return
    }
    LazyColumn(modifier, state = messagesLazyListState) {
        items(items) { itemContent(it) }
    }
}

@Composable
fun MessageContainer(
    messageListItemState: MessageListItemState,
    reactionSorting: ReactionSorting = ReactionSortingByCount,
    onLongItemClick: (Message) -> Unit = {},
    onReactionsClick: (Message) -> Unit = {},
    onQuotedMessageClick: (Message) -> Unit = {},
    dateSeparatorContent: @Composable (DateSeparatorItemState) -> Unit = { DefaultDateSeparator(it) },
    messageItemContent: @Composable (MessageItemState) -> Unit = {
        MessageItem(it, reactionSorting, onLongItemClick, onReactionsClick, onQuotedMessageClick)
    },
) {
    when (messageListItemState) {
        is DateSeparatorItemState -> dateSeparatorContent(messageListItemState)
        is MessageItemState -> messageItemContent(messageListItemState)
    }
}

@Composable
private fun DefaultDateSeparator(item: DateSeparatorItemState) {
    Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
        Text(ChatTheme.dateFormatter.formatDate(item.date), color = ChatTheme.colors.textLowEmphasis)
    }
}

/**
 * onQuotedMessageClick is accepted but never called, and no quoted message is drawn. The default
 * leading slot is empty, while Stream Chat's item shows the author's avatar there.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageItem(
    messageItem: MessageItemState,
    reactionSorting: ReactionSorting = ReactionSortingByCount,
    onLongItemClick: (Message) -> Unit = {},
    onReactionsClick: (Message) -> Unit = {},
    onQuotedMessageClick: (Message) -> Unit = {},
    leadingContent: @Composable RowScope.(MessageItemState) -> Unit = {},
) {
    val message = messageItem.message
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
        horizontalArrangement = if (messageItem.isMine) Arrangement.End else Arrangement.Start,
    ) {
        if (!messageItem.isMine) leadingContent(messageItem)
        Column(horizontalAlignment = if (messageItem.isMine) Alignment.End else Alignment.Start) {
            Column(
                Modifier
                    .background(
                        if (messageItem.isMine) ChatTheme.colors.ownMessagesBackground else ChatTheme.colors.otherMessagesBackground,
                        RoundedCornerShape(16.dp),
                    )
                    .combinedClickable(onClick = {}, onLongClick = { onLongItemClick(message) })
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            ) {
                if (message.deletedAt != null) {
                    Text("Message deleted", color = ChatTheme.colors.textLowEmphasis, fontStyle = FontStyle.Italic)
                } else {
                    if (message.text.isNotEmpty()) Text(message.text, color = ChatTheme.colors.textHighEmphasis)
                    message.attachments.forEach { Text(it.name.ifBlank { it.url }, color = ChatTheme.colors.primaryAccent) }
                }
            }
            if (message.reactionCounts.isNotEmpty()) {
                Text(
                    reactionSorting.sort(message.reactionCounts).joinToString(" ") { (type, count) -> "$type $count" },
                    Modifier.clickable { onReactionsClick(message) },
                    color = ChatTheme.colors.textLowEmphasis,
                )
            }
            if (messageItem.showsFooter) {
                Text(
                    (if (messageItem.isMine) "" else message.user.name + " ") + ChatTheme.dateFormatter.formatTime(message.createdAt),
                    color = ChatTheme.colors.textLowEmphasis,
                )
            }
        }
    }
}
