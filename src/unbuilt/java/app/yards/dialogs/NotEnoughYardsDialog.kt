package app.yards.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import pz.ResourceIds.str

/**
 * Both handlers come from the caller; this dialog keeps no state, so the caller must close it
 * after either button.
 */
@Composable fun NotEnoughYardsDialog(
  onPositive: () -> Unit,
  onDismiss: () -> Unit,
) = AlertDialog(
  message = stringResource(str.yds_are_not_enough),
  description = stringResource(str.yds_are_not_enough_desc),
  positive = AlertDialogButton(
    text = stringResource(str.yds_buy_more),
    onClick = onPositive
  ),
  dismiss = AlertDialogButton(
    text = stringResource(str.yds_not_now),
    onClick = onDismiss
  )
)
