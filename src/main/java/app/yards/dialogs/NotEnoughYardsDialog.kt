/*
 * Shows a two-button alert, built from string resources, telling the user they lack yards and
 * offering to buy more or decline.
 */
package app.yards.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import com.evsara.admin.R.string as str

/**
 * The dialog keeps no state, and each button only forwards its click to the matching callback.
 */
@Composable fun NotEnoughYardsDialog(
  onPositive: () -> Unit,
  onDismiss: () -> Unit,
) = AlertDialog(
  title = stringResource(str.yds_are_not_enough),
  description = stringResource(str.yds_are_not_enough_desc),
  confirmButton = AlertDialogButton(
    text = stringResource(str.yds_buy_more),
    onClick = onPositive
  ),
  dismissButton = AlertDialogButton(
    text = stringResource(str.yds_not_now),
    onClick = onDismiss
  )
)
