package app.yards.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import pz.ResourceIds.str

/**
 * Name and price are filled into the message and positive label; positiveEnabled only disables
 * confirming, dismiss always stays available.
 */
@Composable fun RedeemConfirmationDialog(
  name: String,
  price: String,
  positiveEnabled: Boolean,
  onPositive: () -> Unit,
  onDismiss: () -> Unit,
) = AlertDialog(
  message = stringResource(str.yds_redeem_message, name),
  description = stringResource(str.yds_redeem_description),
  positive = AlertDialogButton(
    text = stringResource(str.yds_redeem_positive, price),
    enabled = positiveEnabled,
    onClick = onPositive
  ),
  dismiss = AlertDialogButton(
    text = stringResource(str.yds_redeem_dismiss),
    onClick = onDismiss
  )
)
