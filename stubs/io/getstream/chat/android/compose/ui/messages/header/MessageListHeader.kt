// Stands in for Stream Chat's Compose MessageListHeader (not served here): back, the channel's name
// (or its other members' names) over a status line (member count, who is typing, the thread, or
// the connection while it is not up), and a trailing slot.
package io.getstream.chat.android.compose.ui.messages.header

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.MessageMode

/**
 * The default trailing slot is empty here. Stream Chat's header shows the channel avatar there.
 */
@Composable
fun MessageListHeader(
    channel: Channel,
    currentUser: User?,
    connectionState: ConnectionState,
    modifier: Modifier = Modifier,
    typingUsers: List<User> = emptyList(),
    messageMode: MessageMode = MessageMode.Normal,
    onBackPressed: () -> Unit = {},
    onHeaderTitleClick: (Channel) -> Unit = {},
    trailingContent: @Composable RowScope.() -> Unit = {},
) {
    val title = channel.name.ifBlank {
        channel.members.map { it.user }.filter { it.id != currentUser?.id }.joinToString { it.name }
    }
    val subtitle = when {
        connectionState != ConnectionState.Connected -> "Waiting for network…"
        messageMode is MessageMode.MessageThread -> "Thread reply"
        typingUsers.isNotEmpty() -> typingUsers.joinToString { it.name } + " typing"
        else -> "${channel.memberCount} members"
    }
    Row(
        modifier = modifier.fillMaxWidth().background(ChatTheme.colors.barsBackground).padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBackPressed) {
            Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = ChatTheme.colors.textHighEmphasis)
        }
        Column(Modifier.weight(1f).clickable { onHeaderTitleClick(channel) }, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, color = ChatTheme.colors.textHighEmphasis, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(subtitle, color = ChatTheme.colors.textLowEmphasis, maxLines = 1)
        }
        trailingContent()
    }
}
