/*
 * Builds the row of extra controls beside the message input, gated by the user's capability
 * strings. Without "send-message" only a 12dp spacer is drawn. With it, a 50dp row appears, and it
 * holds an attachments button only when "upload-file" is also present. The button's enabled state
 * and tint follow the current input, and a click goes to onAttachmentsClick.
 */
package chat.messages.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.styles2.AppTheme
import chat.input.MessageInputState
import icons.R as IconsR
import strings.R as StringsR

@Composable
fun ComposerIntegrations(
    messageInputState: MessageInputState,
    onAttachmentsClick: () -> Unit,
    ownCapabilities: Set<String>,
) {
    // Text such as "/giphy cats" makes this true before any command has been added to commands.
    val inputTextStartsWithCommand = messageInputState.text.startsWith("/")
    // A selected command or mention disables attachments on its own, whatever the text says.
    val inputContainsCommand = messageInputState.commands.isNotEmpty()
    val inputContainsMentions = messageInputState.mentions.isNotEmpty()
    // Attachments are disabled while a command or mention is being composed.
    val isAttachmentsEnabled = !inputTextStartsWithCommand && !inputContainsCommand && !inputContainsMentions

    // Capabilities match only as exact strings, so an empty set leaves just the spacer.
    val canSendMessage: Boolean = ownCapabilities.contains("send-message")
    val canUploadFile: Boolean = ownCapabilities.contains("upload-file")

    if (canSendMessage) {
        Row(
            modifier = Modifier
                .height(50.dp)
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without upload permission the row still takes its height and padding, but it holds
            // no button.
            if (canUploadFile) {
                IconButton(
                    modifier = Modifier
                        .size(32.dp)
                        .padding(4.dp),
                    onClick = onAttachmentsClick,
                    enabled = isAttachmentsEnabled,
                ) {
                    // The tint is switched to follow isAttachmentsEnabled, so the disabled look
                    // comes from the theme's iconDisabled colour.
                    Icon(
                        painter = painterResource(id = IconsR.drawable.ic_attachments),
                        contentDescription = stringResource(id = StringsR.string.attachments),
                        tint = if (isAttachmentsEnabled) AppTheme.colors.iconEnabled else AppTheme.colors.iconDisabled,
                    )
                }
            }
        }
    } else {
        // Keeps a fixed gap beside the input when the user cannot send messages.
        Spacer(Modifier.width(12.dp))
    }
}
