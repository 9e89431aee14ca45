package chat.messages.views

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import viewmodels.ListViewModel
import actions.ConfirmActionItem
import actions.ReplyActionItem
import dialogs.ConfirmDialog
import zq0.c1_2
import resources.R.string as Strings

@Composable
internal fun MessageDialogs(
    listViewModel: ListViewModel,
) {
    val pendingAction = listViewModel.messageActions
    // find returns the first match only, so if several actions of one type are pending, only the
    // first gets a dialog until it is dismissed.
    val confirmAction = pendingAction.find { it is ConfirmActionItem }
    val replyAction = pendingAction.find { it is ReplyActionItem }

    // A pending confirm and a pending reply both render, so two dialogs can be stacked at once.
    if (confirmAction != null) {
        // confirmAction is captured in the lambdas, so dismiss removes that exact item from the
        // pending list.
        ConfirmDialog(
            title = stringResource(id = Strings.confirm_action_title),
            text = stringResource(id = Strings.confirm_action_text),
            onDismiss = { listViewModel.dismissMessageAction(confirmAction) },
            onConfirm = { listViewModel.deleteMessage(confirmAction.message) },
            modifier = Modifier.padding(16.dp),
        )
    }

    if (replyAction != null) {
        ConfirmDialog(
            title = stringResource(id = Strings.reply_action_title),
            text = stringResource(id = Strings.reply_action_text),
            onDismiss = { listViewModel.dismissMessageAction(replyAction) },
            onConfirm = {
                listViewModel.replyToMessage(replyAction.message, "", c1_2.z())
            },
            modifier = Modifier.padding(16.dp),
        )
    }
}
