/*
 * Shows a dialog with a title, two action buttons and a cancel button, and passes each click
 * straight to the matching caller lambda without keeping any state of its own.
 */
package app.scoring.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.colorpicker.AlertDialogButton
import app.ui.colorpicker.ButtonsDialog
import com.evsara.admin.R as DSR

@Composable
fun DeleteScoreDialog(
    onDetailsClick: () -> Unit,
    onRemoveClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The details button is listed before the remove button, and cancel is passed separately as
    // the dismiss button; every label is resolved through stringResource, so it follows the
    // current locale.
    app.ui.colorpicker.ButtonsDialog(
        title = stringResource(DSR.string.no_sign_dialog_title),
        buttons = listOf(
            AlertDialogButton(
                text = stringResource(DSR.string.no_sign_dialog_details_button),
                onClick = onDetailsClick,
            ),
            AlertDialogButton(
                text = stringResource(DSR.string.no_sign_dialog_remove_button),
                onClick = onRemoveClick,
            ),
        ),
        dismissButton = AlertDialogButton(
            text = stringResource(DSR.string.cancel),
            onClick = onDismiss,
        ),
    )
}
