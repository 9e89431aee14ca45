/*
 * Renders a selectable list of delivery options inside a titled details section, with one rounded
 * row per DeliveryMethodViewData showing a checkbox, a title, an optional subtitle, an optional
 * action button and a price. Selection is not stored here. The caller passes selectedIndex,
 * receives row taps through onClick and must recompose with the new index for the checkmark to
 * move. Button taps go through the separate, optional onButtonClick callback.
 */
package app.checkout.delivery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.texts.autoSizeText
import app.transition.noRippleClickable
import common.ui.buttons.SecondaryButton
import app.ui.checkbox.CheckboxLayout
import delivery.method.DeliveryMethodViewData
import resources.R
import ui.custom.detailsSectionLayout
import ui.styles2.getAppColors
import ui.styles2.getAppDimensions
import ui.styles2.getAppShapes
import ui.styles2.getAppTypography

/**
 * selectedIndex is matched against list position, not any field of the item, so an index outside
 * the list (for example -1) leaves every row unchecked.
 */
@Composable
fun DeliveryMethodsLayout(
    modifier: Modifier = Modifier,
    deliveryMethods: List<DeliveryMethodViewData>,
    selectedIndex: Int,
    onClick: (DeliveryMethodViewData) -> Unit,
    onButtonClick: ((DeliveryMethodViewData) -> Unit)? = null
) {
    // The section header text comes from a string resource, and the rows below are the section's
    // content.
    detailsSectionLayout(modifier, stringResource(R.string.ee)) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.getAppShapes().spacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each row is at least 74dp tall and grows to fit a subtitle or button. Background is
            // applied before padding, so the spacing falls inside the rounded background, and the
            // whole row is the tap target for onClick.
            deliveryMethods.forEachIndexed { index, item ->
                Row(
                    modifier = Modifier.fillMaxWidth().heightIn(min = 74.dp)
                        .background(
                            MaterialTheme.getAppColors().background,
                            RoundedCornerShape(MaterialTheme.getAppDimensions().corner)
                        )
                        .padding(MaterialTheme.getAppShapes().spacing)
                        .noRippleClickable { onClick(item) },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only the row whose position equals selectedIndex is checked; with
                    // selectedIndex 0, only the first row shows a checkmark.
                    CheckboxLayout(isChecked = index == selectedIndex)
                    Spacer(Modifier.width(MaterialTheme.getAppShapes().spacing))
                    // weight(1f) gives this column whatever width the checkbox, the two spacers
                    // and the price leave, so long titles wrap instead of pushing the price out of
                    // the row.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        autoSizeText(
                            text = item.title,
                            color = MaterialTheme.getAppColors().text,
                            maxLines = 2,
                            typography = MaterialTheme.getAppTypography().title
                        )
                        // The 4dp spacer is added only with the subtitle, so a row without one has
                        // no stray gap.
                        if (item.subtitle != null) {
                            Spacer(Modifier.height(4.dp))
                            autoSizeText(
                                text = item.subtitle,
                                color = MaterialTheme.getAppColors().text,
                                maxLines = 3,
                                typography = MaterialTheme.getAppTypography().subtitle
                            )
                        }
                        // The button is shown whenever the item has button text, even if
                        // onButtonClick is null.
                        if (item.button != null) {
                            Spacer(Modifier.height(4.dp))
                            // With a null onButtonClick, the safe call makes tapping the button do
                            // nothing.
                            SecondaryButton(
                                onClick = {
                                    onButtonClick?.invoke(item)
                                },
                                text = item.button,
                                fontSize = 13.sp
                            )
                        }
                    }
                    Spacer(Modifier.width(MaterialTheme.getAppShapes().spacing))
                    // The price has no maxLines limit here, unlike the title (2) and subtitle (3).
                    autoSizeText(
                        text = item.price,
                        color = MaterialTheme.getAppColors().text,
                        typography = MaterialTheme.getAppTypography().price
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun DeliveryMethodsPreview() {
    // onButtonClick is left out, so the preview buttons are inert. The third entry has neither
    // subtitle nor button and shows only its title and price.
    DeliveryMethodsLayout(
        deliveryMethods = listOf(
            DeliveryMethodViewData(0, "Delivery Address", "$1.00", null, "Add New Address"),
            DeliveryMethodViewData(
                1,
                "Delivery Address",
                "$1.00",
                "John Doe, Street 1, Johncity, United States, CA 12345679",
                "Edit Address"
            ),
            DeliveryMethodViewData(2, "Pick-up at Riverside Orchard", "FREE", null, null),
        ),
        selectedIndex = 0,
        onClick = {}
    )
}
