/*
 * Shows an alert that the balance is too low, with the title and message formatted from localized
 * strings using the name, balance and amount to pay. The reload button runs the reload action and
 * then closes the dialog.
 */
package app.checkout.policy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import localization.ResourceIds

@Composable
internal fun LowBrasaVioBalanceDialog(
    brasaVioName: String,
    balance: String,
    amountToPay: String,
    onReloadClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    val title = stringResource(ResourceIds.DimenIds.lowBrasaVioTitle, brasaVioName)
    val text = stringResource(ResourceIds.DimenIds.lowBrasaVioMessage, brasaVioName, balance, amountToPay)
    val confirmLabel = stringResource(ResourceIds.DimenIds.reloadBrasaVioLabel)
    // Keyed on both callbacks, so the combined lambda is rebuilt only when either of them changes.
    val onConfirm = remember(
        onReloadClick,
        onDismiss,
    ) {
        {
            // The reload action runs before onDismiss, so the dialog closes after the reload has
            // started.
            onReloadClick()
            onDismiss()
        }
    }

    AlertDialog(
        title = title,
        description = text,
        confirmButton = AlertDialogButton(
            text = confirmLabel,
            onClick = onConfirm,
        ),
        dismissButton = AlertDialogButton(
            text = stringResource(ResourceIds.DimenIds.dismissLabel),
            onClick = onDismiss,
        ),
    )
}
