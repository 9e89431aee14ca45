/*
 * Asks the user to confirm declining a buddy request from the named person, with a Decline button
 * and a Cancel button.
 */
package buddies.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import com.evsara.admin.R

/**
 * confirmEnabled gates only the Decline button, so the caller can disable it while Cancel stays
 * clickable.
 */
@Composable
fun DeclineBuddyRequestConfirmationDialog(
    name: String,
    confirmEnabled: Boolean,
    onPositiveClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // name goes into the description, while the title is a fixed question.
    AlertDialog(
        title = stringResource(R.string.AreYouSure),
        description = stringResource(R.string.AreYouSureYouWantToDeclineRequest, name),
        confirmButton = AlertDialogButton(
            text = stringResource(R.string.Decline),
            enabled = confirmEnabled,
            onClick = onPositiveClick
        ),
        dismissButton = AlertDialogButton(
            text = stringResource(R.string.Cancel),
            onClick = onDismiss
        )
    )
}
