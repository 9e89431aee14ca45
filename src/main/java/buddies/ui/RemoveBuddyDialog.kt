/*
 * Asks the user to confirm removing the named buddy from their buddy list, with a Remove button
 * and a Cancel button.
 */
package buddies.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import com.evsara.admin.R

/**
 * Only the Remove button follows confirmEnabled, and Cancel calls onDismiss.
 */
@Composable
fun RemoveBuddyDialog(
    name: String,
    confirmEnabled: Boolean,
    onRemoveClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Unlike the decline dialog, name is placed in the title here and the description is fixed.
    AlertDialog(
        title = stringResource(R.string.RemoveFromBuddyList, name),
        description = stringResource(R.string.AreYouSureYouWantToRemoveYourBuddy),
        confirmButton = AlertDialogButton(
            text = stringResource(R.string.Remove),
            enabled = confirmEnabled,
            onClick = onRemoveClick
        ),
        dismissButton = AlertDialogButton(
            text = stringResource(R.string.Cancel),
            onClick = onDismiss
        )
    )
}
