/*
 * Shows up to two confirmation dialogs based on the pending message actions held by the list view
 * model: one for a Delete action and one for a Flag action. In each dialog, Cancel passes that
 * same action to dismissMessageAction, and Yes deletes or flags the action's message.
 */
package chat.messages.views

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.ui.common.state.messages.Delete
import io.getstream.chat.android.ui.common.state.messages.Flag
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import com.evsara.admin.R.string as Strings

@Composable
internal fun MessageDialogs(
    listViewModel: MessageListViewModel,
) {
    val pendingAction = listViewModel.messageActions
    // find returns only the first matching action, so if several Delete actions are pending, only
    // the first is confirmed. If a Delete and a Flag are both pending, both dialogs are composed
    // in the same pass.
    val confirmAction = pendingAction.find { it is Delete }
    val replyAction = pendingAction.find { it is Flag }

    if (confirmAction != null) {
        AlertDialog(
            title = stringResource(id = Strings.confirm_action_title),
            description = stringResource(id = Strings.confirm_action_text),
            dismissButton = AlertDialogButton(stringResource(Strings.General_Cancel), onClick = { listViewModel.dismissMessageAction(confirmAction) }),
            confirmButton = AlertDialogButton(stringResource(Strings.General_Yes), onClick = { listViewModel.deleteMessage(confirmAction.message) }),
        )
    }

    if (replyAction != null) {
        AlertDialog(
            title = stringResource(id = Strings.reply_action_title),
            description = stringResource(id = Strings.reply_action_text),
            dismissButton = AlertDialogButton(stringResource(Strings.General_Cancel), onClick = { listViewModel.dismissMessageAction(replyAction) }),
            confirmButton = AlertDialogButton(stringResource(Strings.General_Yes), onClick = {
                listViewModel.flagMessage(replyAction.message, null, emptyMap())
            }),
        )
    }
}
