/*
 * Draws a horizontal quantity stepper in Compose: an optional minus button with the current count
 * and its label, followed by a plus button. The composable holds no state of its own. Each tap
 * reports the proposed new count through onChange, and the caller must pass that value back as
 * count for the display to change. The two previews render the expanded and the collapsed form.
 */
package app.ui.quantitypicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.texts.autoSizeText
import localization.ResourceIds
import ui.styles2.ButtonColors
import ui.styles2.appColors
import ui.styles2.appTypography

/**
 * Preview of the expanded form at count 0, where the minus button is shown but disabled.
 */
@Composable
@Preview
private fun LargeQuantityPickerDataLayoutPreview() {
    LargeQuantityPickerLayout(
        label = "PAR",
        count = 0,
        showMinus = true,
        minusEnabled = false,
        plusEnabled = true,
        minusLoading = false,
        plusLoading = false,
        onChange = {}
    )
}

/**
 * Preview of the collapsed form, where only the plus button appears.
 */
@Composable
@Preview
private fun LargeQuantityPickerLayoutPreview() {
    LargeQuantityPickerLayout(
        label = "PAR",
        count = 0,
        showMinus = false,
        minusEnabled = false,
        plusEnabled = true,
        minusLoading = false,
        plusLoading = false,
        onChange = {}
    )
}

/**
 * The count is not bounded here. The allowed range depends on the caller setting minusEnabled and
 * plusEnabled, so a minus tap at 0 would report -1 if the button were enabled.
 */
@Composable
fun LargeQuantityPickerLayout(
    modifier: Modifier = Modifier,
    label: String,
    count: Int,
    showMinus: Boolean,
    minusEnabled: Boolean,
    plusEnabled: Boolean,
    colors: ButtonColors.Colors = ButtonColors.defaultPrimary,
    minusLoading: Boolean = false,
    plusLoading: Boolean = false,
    onChange: (count: Int) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When showMinus is false, the count and label are hidden along with the minus button, so
        // only the plus button is drawn.
        if (showMinus) {
            QuantitySelectorButton(
                modifier = Modifier.size(44.dp),
                iconRes = ResourceIds.BankIconSet.minus,
                colorScheme = colors,
                enabled = minusEnabled,
                indicator = minusLoading,
                onClick = { onChange(count - 1) },
            )
            // The column leaves 86dp for text inside its 4dp horizontal padding, and its 48dp
            // height matches the plus button's box.
            Column(
                modifier = Modifier
                    .width(94.dp)
                    .height(48.dp)
                    .padding(horizontal = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                autoSizeText(
                    text = "$count",
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.appTypography.title
                )
                autoSizeText(
                    text = label,
                    color = MaterialTheme.appColors.textSecondary,
                    style = MaterialTheme.appTypography.caption
                )
            }
        }
        // The fixed 48dp height keeps the 44dp plus button centred at the same row height whether
        // or not the minus part is shown.
        Box(
            modifier = Modifier.height(48.dp),
            contentAlignment = Alignment.Center
        ) {
            // Each tap reports count + 1 from the value at composition, so count 3 calls
            // onChange(4).
            QuantitySelectorButton(
                modifier = Modifier.size(44.dp),
                iconRes = ResourceIds.BankIconSet.plus,
                colorScheme = colors,
                enabled = plusEnabled,
                indicator = plusLoading,
                onClick = { onChange(count + 1) },
            )
        }
    }
}
