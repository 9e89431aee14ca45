package buddies.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import shared.R

@Composable
fun ChatUnavailableDialog(
    name: String,
    onDismiss: () -> Unit
) {
    // With no confirm button the dialog offers only the OK dismiss, which calls onDismiss.
    AlertDialog(
        title = stringResource(R.string.YourBuddyHasDeletedApp, name),
        text = stringResource(R.string.ChatUnavailable),
        confirmButton = null,
        dismissButton = AlertDialogButton(
            text = stringResource(R.string.Ok),
            onClick = onDismiss
        ),
    )
}
