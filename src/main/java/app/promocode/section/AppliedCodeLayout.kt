/*
 * Shows one applied promo code as a row with its title, description and an "applied" label in a
 * flexible column, and a fixed-width remove button on the right. The composable holds no state of
 * its own. The button's loading state is read from the view data, and a click only hands the
 * code's id to the caller, so the caller must handle removal and pass new data to change what is
 * shown.
 */
package app.promocode.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.promo.viewdata.AppliedPromoCodeViewData
import com.evsara.admin.R
import app.texts.autoSizeText
import common.ui.buttons.TextButton
import palette.AccentColor
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.buttonDimens

/**
 * onRemoveClick gets only data.id, so the caller has to find the matching code itself, for example
 * id 0 in the preview.
 */
@Composable
fun AppliedCodeLayout(
    data: AppliedPromoCodeViewData,
    appliedText: String,
    onRemoveClick: (Int) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the texts only the width left after the 4dp spacer and the 88dp button,
        // so long titles cannot push the button out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            autoSizeText(
                text = data.title,
                color = MaterialTheme.appColors.primaryColor,
                style = MaterialTheme.appTypography.subtitle,
            )
            Spacer(Modifier.height(4.dp))
            autoSizeText(
                text = data.description,
                color = MaterialTheme.appColors.primaryColor,
                style = MaterialTheme.appTypography.body,
            )
            Spacer(Modifier.height(4.dp))
            // The label text comes from the caller, not from the view data, and uses the accent
            // color with an explicit 11sp size on top of the caption style.
            autoSizeText(
                text = appliedText,
                color = AccentColor,
                fontSize = 11.sp,
                style = MaterialTheme.appTypography.caption,
            )
        }
        Spacer(Modifier.width(4.dp))
        // isLoading comes directly from the view data.
        TextButton(
            modifier = Modifier.width(88.dp),
            onClick = { onRemoveClick(data.id) },
            text = stringResource(R.string.remove),
            colors = MaterialTheme.buttonColors.primary,
            isLoading = data.isRemoveButtonLoading,
            dimens = MaterialTheme.buttonDimens.large,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun CheckoutAppliedCodeLayoutPreview() {
    // isRemoveButtonLoading is not passed here, so the preview shows the view data's default
    // loading state.
    AppliedCodeLayout(
        data = AppliedPromoCodeViewData(
            id = 0,
            title = "REWARD100",
            description = "10% discount on this booking"
        ),
        appliedText = "Reward Applied",
        onRemoveClick = { }
    )
}
