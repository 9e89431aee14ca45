/*
 * Shows a confirmation alert before a card is deleted, with localized title, message and confirm
 * and cancel labels; both buttons only forward to the caller's callbacks, so the caller decides
 * what deleting and closing do.
 */
package app.ui.payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import localization.ResourceIds

@Composable
internal fun DeleteCardDialog(
    onPositiveClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        title = stringResource(ResourceIds.StringIds.deleteCardTitle),
        description = stringResource(ResourceIds.StringIds.deleteCardMessage),
        confirmButton = AlertDialogButton(
            text = stringResource(ResourceIds.StringIds.confirm),
            onClick = onPositiveClick,
        ),
        dismissButton = AlertDialogButton(
            text = stringResource(ResourceIds.StringIds.cancel),
            onClick = onDismiss,
        ),
    )
}
