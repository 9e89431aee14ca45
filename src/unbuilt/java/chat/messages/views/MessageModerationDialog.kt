package chat.messages.views

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.getstream.chat.android.models.Message
import viewmodels.ListViewModel
import viewmodels.ComposerViewModel
import models.ModerationAction
import models.MessageActionDelete
import models.MessageActionFlag
import models.MessageActionReply
import actions.ReplyItem
import actions.ModerationItem
import moderation.ModerationDialog
import ui.styles2.AppTheme

@Composable
internal fun MessageModerationDialog(
    listViewModel: ListViewModel,
    composerViewModel: ComposerViewModel,
) {
    val moderationAction = listViewModel.messageListState.moderationState

    // The empty Message() only gives a non-null value. The dialog below renders only when the
    // state is a ModerationAction.
    val message = moderationAction?.message ?: Message()
    if (moderationAction is ModerationAction) {
        val moderationDialogShape = MaterialTheme.shapes.medium
        val dialogModifier = Modifier
            .background(AppTheme.colors.dialogBackground, moderationDialogShape)

        // The callback receives its own message m, and each branch acts on m rather than on the
        // captured message.
        ModerationDialog(
            message = message,
            onDismiss = { listViewModel.dismissMessageActions() },
            onAction = { m, action ->
                when (action) {
                    // hard = true asks for a permanent delete rather than a soft one.
                    MessageActionDelete -> listViewModel.deleteMessage(message = m, hard = true)
                    MessageActionFlag -> composerViewModel.performMessageAction(ReplyItem(m))
                    MessageActionReply -> {
                        val moderationActionItem = ModerationItem(m)
                        listViewModel.performMessageAction(moderationActionItem)
                    }
                    else -> Unit
                }
            },
            modifier = dialogModifier,
        )
    }
}
