// Stands in for Stream Chat's Compose MessageComposer (not served here): the integrations slot, a
// text input bound to the composer view model, and a send button that hands the built message to
// onSendMessage; above it, while a reply is being written, the message it answers with a cancel.
package io.getstream.chat.android.compose.ui.messages.composer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.models.Message

@Composable
fun MessageComposer(
    viewModel: MessageComposerViewModel,
    modifier: Modifier = Modifier,
    onSendMessage: (Message) -> Unit = { viewModel.sendMessage(it) },
    onAttachmentsClick: () -> Unit = {},
    onCancelAction: () -> Unit = { viewModel.dismissMessageActions() },
    integrations: @Composable RowScope.() -> Unit = {},
) {
    val input by viewModel.input.collectAsState()
    val replyTo by viewModel.replyTo.collectAsState()
    Column(modifier.background(ChatTheme.colors.barsBackground)) {
        replyTo?.let { message ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("Reply to ${message.user.name}: ${message.text}", Modifier.weight(1f), color = ChatTheme.colors.textLowEmphasis, maxLines = 1)
                IconButton(onClick = onCancelAction) { Icon(Icons.Filled.Close, contentDescription = "Cancel") }
            }
        }
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onAttachmentsClick) { Icon(Icons.Filled.Add, contentDescription = "Attachments") }
            integrations()
            TextField(
                value = input,
                onValueChange = viewModel::setMessageInput,
                modifier = Modifier.weight(1f),
                placeholder = { Text("Send a message") },
            )
            // The message is built from the input alone, and the button stays disabled while the
            // input is blank. Stream Chat's composer also sends the attachments it holds.
            IconButton(
                onClick = { onSendMessage(viewModel.buildNewMessage(input)) },
                enabled = input.isNotBlank(),
            ) {
                Icon(Icons.Filled.Send, contentDescription = "Send", tint = ChatTheme.colors.primaryAccent)
            }
        }
    }
}
