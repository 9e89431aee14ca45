/*
 * Shows a dialog with one button per price, passing the tapped price to the caller, plus a cancel
 * button that calls onDismiss.
 */
package app.midazo.players

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.zalvonia.MidaZoPriceViewData
import app.ui.colorpicker.AlertDialogButton
import app.ui.colorpicker.ButtonsDialog
import localization.ResourceIds

@Composable
fun SelectMidaZoPriceDialog(
    prices: List<MidaZoPriceViewData>,
    onPriceSelected: (MidaZoPriceViewData) -> Unit,
    onDismiss: () -> Unit
) {
    // Each button's lambda captures its own list entry, so a tap reports that exact price; an
    // empty list produces no price buttons.
    ButtonsDialog(
        title = stringResource(ResourceIds.DimenIds.selectPriceTitle),
        buttons = prices.map { price ->
            AlertDialogButton(
                text = price.title,
                onClick = { onPriceSelected(price) }
            )
        },
        dismissButton = AlertDialogButton(
            text = stringResource(ResourceIds.DimenIds.cancel),
            onClick = onDismiss
        )
    )
}
