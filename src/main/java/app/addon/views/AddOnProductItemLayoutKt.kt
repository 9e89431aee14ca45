/*
 * Draws one add-on product row, with the title and price stacked on the left and a quantity picker
 * on the right. The composable keeps no state of its own: it reads the quantity and the minus/plus
 * enabled flags from data and hands picker changes to onQuantityChange. The row therefore only
 * updates when the caller passes new data.
 */
package app.addon.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.addon.AddOnProductViewData
import app.feed.injection.SpacedContent
import app.texts.autoSizeText
import app.ui.quantitypicker.PickerLayout
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography
import ui.styles2.buttonColors

@Preview
@Composable
private fun AddONProductItemLayoutPreview() {
    // Sample row at quantity 0 with minus disabled; the empty trailing lambda ignores every
    // change.
    AddOnProductItemLayout(
        data = AddOnProductViewData(
            id = 0,
            title = "Large bucket of golf balls",
            price = "$30",
            quantity = 0,
            isMinusEnabled = false,
            isPlusEnabled = true,
            false
        )
    ) { }
}
@Composable
fun AddOnProductItemLayout(
    data: AddOnProductViewData,
    onQuantityChange:(Int) -> Unit
) {
    val modifier =
        Modifier
            .padding(
                MaterialTheme.appDimens.medium
            )
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column whatever width the picker leaves, so the picker stays
        // at the row's end even when the title is long.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            autoSizeText(
                text = data.title,
                color = MaterialTheme.appColors.primary,
                maxLines = 2,
                style = MaterialTheme.appTypography.bodyLarge
            )
            SpacedContent(4.dp, Modifier)
            autoSizeText(
                text = data.price,
                color = MaterialTheme.appColors.secondary,
                style = MaterialTheme.appTypography.labelLarge
            )
        }
        // No bounds are checked here; whether each button is enabled depends entirely on the flags
        // in data.
        PickerLayout(
            colors = MaterialTheme.buttonColors.primary,
            value = data.quantity,
            decrementEnabled = data.isMinusEnabled,
            incrementEnabled = data.isPlusEnabled,
            onChange = onQuantityChange
        )
    }
}
