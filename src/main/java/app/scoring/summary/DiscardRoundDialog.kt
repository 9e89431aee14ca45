/*
 * Builds a discard-round confirmation AlertDialog with a title, a message and two buttons, routing
 * confirm to onPositive and cancel to onNegative.
 */
package app.scoring.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.admin.R as ResourceIds
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import palette.Danger

@Composable
fun DiscardRoundDialog(onPositive: () -> Unit, onNegative: () -> Unit, isDestructive: Boolean) {
    // Confirm gets the Danger color only when isDestructive is true; otherwise null is passed as
    // its color.
    AlertDialog(
        stringResource(ResourceIds.string.discard_round_title),
        stringResource(ResourceIds.string.discard_round_message),
        AlertDialogButton(stringResource(ResourceIds.string.discard_round_confirm), onClick = onPositive, color = if (isDestructive) Danger else null),
        AlertDialogButton(stringResource(ResourceIds.string.cancel), onClick = onNegative),
        dismissOnClickOutside = false,
    )
}
