/*
 * Draws one checkout terms row with annotated policy text and, only when approval is required, a
 * switch for the approval flag. The composable keeps no state of its own and reads everything from
 * CheckoutPolicyViewData. Taps on the text go to onTermsClick without a ripple, and switch toggles
 * go to onCheckedChange. Two previews show the not-required case and the required-and-approved
 * case.
 */
package app.checkout.policy

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import checkout.CheckoutPolicyViewData
import app.texts.AnnotatedText
import app.texts.AnnotatedTextViewData
import app.transition.noRippleClickable
import app.transition.withAlpha
import ui.styles2.AppTheme
import ui.styles2.getAppColors
import ui.styles2.getAppDimens

@Composable
fun CheckoutPolicyLayout(
    modifier: Modifier = Modifier,
    data: CheckoutPolicyViewData,
    onCheckedChange: (Boolean) -> Unit,
    onTermsClick: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Semi-bold when approval is required, regular otherwise; requiresApproval alone decides
        // this.
        val textStyle = if (data.requiresApproval) AppTheme.typography.labelSemiBoldMedium
        else AppTheme.typography.labelRegularMedium

        // Weight 5 against the switch's weight 1 gives the text five sixths of the width left
        // after the spacer. With no switch, the text is the only weighted child and takes all of
        // it.
        val textModifier = Modifier.weight(5f)
            .noRippleClickable { onTermsClick() }

        // Body text changes from b1 to b3 when approval is required, while links keep b1 in both
        // cases.
        val textColor = if (data.requiresApproval) getAppColors().b3
        else getAppColors().b1


        AnnotatedText(
            modifier = textModifier,
            data = data.title,
            style = textStyle,
            color = textColor,
            linkColor = getAppColors().b1
        )

        // Without approval, no spacer or switch is composed, so onCheckedChange can never fire.
        if (data.requiresApproval) {
            Spacer(
                modifier = Modifier
                    .width(getAppDimens().itemSpacing)
            )

            val switchModifier = Modifier.weight(1f)
            // A transparent unchecked border leaves only thumb and track colours visible; the
            // checked track is b1 at 0.6 alpha.
            val switchColors = SwitchDefaults.colors(
                checkedThumbColor = getAppColors().b1,
                checkedTrackColor = getAppColors().b1.withAlpha(0.6f),
                uncheckedThumbColor = getAppColors().d2,
                uncheckedTrackColor = getAppColors().middle,
                uncheckedBorderColor = Color.Transparent,
            )

            // Controlled switch: it shows data.isApproved and only reports the new value, so it
            // stays put until the caller passes updated data.
            Switch(
                checked = data.isApproved,
                onCheckedChange = onCheckedChange,
                modifier = switchModifier,
                colors = switchColors,
            )
        }
    }
}

/**
 * Shows text only, with no switch.
 */
@Preview
@Composable
private fun CheckoutPolicyLayoutNotRequiredPreview() {
    CheckoutPolicyLayout(
        data = CheckoutPolicyViewData(
            title = AnnotatedTextViewData("Terms & Policies"),
            requiresApproval = false,
            isApproved = false
        ),
        onCheckedChange = {  },
        onTermsClick = { }
    )
}

/**
 * Shows emphasised text next to a checked switch.
 */
@Preview
@Composable
private fun CheckoutPolicyLayoutRequiredPreview() {
    CheckoutPolicyLayout(
        data = CheckoutPolicyViewData(
            title = AnnotatedTextViewData("Terms & Policies"),
            requiresApproval = true,
            isApproved = true
        ),
        onCheckedChange = { },
        onTermsClick = { }
    )
}
