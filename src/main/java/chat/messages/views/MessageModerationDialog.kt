/*
 * Shows the moderation dialog for the message in the list state's moderationState and sends the
 * chosen option to the list or composer view model. Dismissing clears every message action. Each
 * recognised option builds its call from the message the dialog passes back, and any other option
 * does nothing.
 */
package chat.messages.views

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.ui.common.state.messages.list.ModerationAction
import io.getstream.chat.android.ui.common.state.messages.list.MessageActionDelete
import io.getstream.chat.android.ui.common.state.messages.list.MessageActionFlag
import io.getstream.chat.android.ui.common.state.messages.list.MessageActionReply
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.Resend
import io.getstream.chat.android.compose.ui.components.moderatedmessage.ModerationDialog
import io.getstream.chat.android.compose.ui.theme.ChatTheme

@Composable
internal fun MessageModerationDialog(
    listViewModel: MessageListViewModel,
    composerViewModel: MessageComposerViewModel,
) {
    val moderationAction = listViewModel.currentMessagesState.moderationState

    // The empty Message fallback applies only when moderationState is null, and in that case the
    // check below fails and no dialog is drawn.
    val message = moderationAction?.message ?: Message()
    if (moderationAction is ModerationAction) {
        val moderationDialogShape = MaterialTheme.shapes.medium
        val dialogModifier = Modifier
            .background(ChatTheme.colors.barsBackground, moderationDialogShape)

        ModerationDialog(
            message = message,
            onDismiss = { listViewModel.dismissAllMessageActions() },
            onAction = { m, action ->
                when (action) {
                    // Deletes the message that the dialog hands back, with hard = true.
                    MessageActionDelete -> listViewModel.deleteMessage(message = m, hard = true)
                    // This option goes to the composer view model as an Edit of the message, not
                    // to the list view model.
                    MessageActionFlag -> composerViewModel.performMessageAction(Edit(m))
                    MessageActionReply -> {
                        // This option wraps the message in a Resend action and passes it to the
                        // list view model.
                        val moderationActionItem = Resend(m)
                        listViewModel.performMessageAction(moderationActionItem)
                    }
                    else -> Unit
                }
            },
            modifier = dialogModifier,
        )
    }
}
