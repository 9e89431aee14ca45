/*
 * Two composable dialog overloads that pass every argument straight to AlertDialog. They differ
 * only in whether the description is plain text or composable content. By default, confirm uses
 * the theme's secondary button colors and dismiss uses the primary ones.
 */
package app.colorpicker

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import ui.styles2.ButtonColors.Colors
import theme.getButtonColors

/**
 * confirmButton may be null, but dismissButton is required. The default colors are read from
 * MaterialTheme where the dialog is composed, so they follow the current theme.
 */
@Composable
fun SimpleDialog(
    title: String,
    description: String,
    confirmButton: AlertDialogButton?,
    dismissButton: AlertDialogButton,
    confirmButtonColors: Colors = MaterialTheme.getButtonColors().secondary,
    dismissButtonColors: Colors = MaterialTheme.getButtonColors().primary,
    dismissOnClickOutside: Boolean = true
) {
    AlertDialog(
        title = title,
        description = description,
        confirmButton = confirmButton,
        dismissButton = dismissButton,
        confirmButtonColors = confirmButtonColors,
        dismissButtonColors = dismissButtonColors,
        dismissOnClickOutside = dismissOnClickOutside,
    )
}

/**
 * Same as the text overload, except the caller supplies the description as composable content and
 * can lay it out freely.
 */
@Composable
fun SimpleDialog(
    title: String,
    description: @Composable () -> Unit,
    confirmButton: AlertDialogButton?,
    dismissButton: AlertDialogButton,
    confirmButtonColors: Colors = MaterialTheme.getButtonColors().secondary,
    dismissButtonColors: Colors = MaterialTheme.getButtonColors().primary,
    dismissOnClickOutside: Boolean = true
) {
    AlertDialog(
        title = title,
        description = description,
        confirmButton = confirmButton,
        dismissButton = dismissButton,
        confirmButtonColors = confirmButtonColors,
        dismissButtonColors = dismissButtonColors,
        dismissOnClickOutside = dismissOnClickOutside,
    )
}
