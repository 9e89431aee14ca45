/*
 * Shows an alert saying that the named buddy has deleted the app and that chat is unavailable.
 */
package buddies.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import com.evsara.admin.R

/**
 * name fills the placeholder in the title, and there is no second button for cancelling.
 */
@Composable
fun ChatUnavailableDialog(
    name: String,
    onDismiss: () -> Unit
) {
    // The dialog offers only the OK button, which calls onDismiss.
    AlertDialog(
        title = stringResource(R.string.YourBuddyHasDeletedApp, name),
        description = stringResource(R.string.ChatUnavailable),
        confirmButton = AlertDialogButton(
            text = stringResource(R.string.Ok),
            onClick = onDismiss
        ),
    )
}
