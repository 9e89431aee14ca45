// Stands in for Stream Chat's Compose moderated-message dialog (not served here): a message of the
// user's that the service held back, with its three choices (delete it, edit it, send it anyway).
package io.getstream.chat.android.compose.ui.components.moderatedmessage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.list.MessageActionDelete
import io.getstream.chat.android.ui.common.state.messages.list.MessageActionFlag
import io.getstream.chat.android.ui.common.state.messages.list.MessageActionReply
import io.getstream.chat.android.ui.common.state.messages.list.ModerationOption

@Composable
fun ModerationDialog(
    message: Message,
    onDismiss: () -> Unit,
    onAction: (Message, ModerationOption) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.padding(16.dp)) {
        Text("Message not sent", color = ChatTheme.colors.textHighEmphasis, fontWeight = FontWeight.Bold)
        Text(message.text, color = ChatTheme.colors.textLowEmphasis)
        listOf("Send anyway" to MessageActionReply, "Edit message" to MessageActionFlag, "Delete message" to MessageActionDelete)
            .forEach { (label, option) ->
                Text(label, Modifier.fillMaxWidth().clickable { onAction(message, option) }.padding(12.dp), color = ChatTheme.colors.primaryAccent)
            }
        Text("Cancel", Modifier.fillMaxWidth().clickable(onClick = onDismiss).padding(12.dp), color = ChatTheme.colors.textHighEmphasis)
    }
}
