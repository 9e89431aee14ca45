/*
 * Shows a confirmation dialog whose Remove button calls onPositiveClick and whose Cancel button
 * calls onDismiss. The caller decides what each action does. isDestructive only chooses whether
 * Remove is given ErrorColor or a null color.
 */
package profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import app.ui.palette.ErrorColor
import com.evsara.admin.R

/**
 * Renders a dialog asking the user for a confirmation to remove their avatar image.
 */
@Composable
fun RemovePictureConfirmationDialog(
    isDestructive: Boolean,
    onPositiveClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // The title, message and both button labels all come from string resources.
    AlertDialog(
        title = stringResource(R.string.remove_picture_title),
        description = stringResource(R.string.remove_picture_message),
        confirmButton = AlertDialogButton(
            text = stringResource(R.string.remove),
            color = if (isDestructive) ErrorColor else null,
            onClick = onPositiveClick
        ),
        dismissButton = AlertDialogButton(
            text = stringResource(R.string.cancel),
            onClick = onDismiss
        )
    )
}
