/*
 * Asks the user to confirm a redeem, with the item name in the title and the price in the confirm
 * button's label.
 */
package app.yards.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import com.evsara.admin.R.string as str

/**
 * Price arrives as a ready String and is not formatted here, and positiveEnabled is passed only to
 * the confirm button.
 */
@Composable fun RedeemConfirmationDialog(
  name: String,
  price: String,
  positiveEnabled: Boolean,
  onPositive: () -> Unit,
  onDismiss: () -> Unit,
) = AlertDialog(
  title = stringResource(str.yds_redeem_message, name),
  description = stringResource(str.yds_redeem_description),
  confirmButton = AlertDialogButton(
    text = stringResource(str.yds_redeem_positive, price),
    enabled = positiveEnabled,
    onClick = onPositive
  ),
  dismissButton = AlertDialogButton(
    text = stringResource(str.yds_redeem_dismiss),
    onClick = onDismiss
  )
)
