/*
 * Renders the rewards section of checkout inside a titled details section, showing either a
 * tappable prompt to pick a reward or the shared applied-code layout, depending on whether the
 * view data carries an applied reward. No click is handled here: each is forwarded to one of the
 * caller's two callbacks. Two previews cover both states.
 */
package app.checkout.policy

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.promo.viewdata.AppliedPromoCodeViewData
import app.promocode.section.AppliedCodeLayout
import app.transition.noRippleClickable
import app.texts.autoSizeText
import checkout.ReservationRewardsViewData
import com.evsara.admin.R
import ui.custom.detailsSectionLayout
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

@Composable
fun CheckoutRewardsLayout(
    modifier: Modifier = Modifier,
    data: ReservationRewardsViewData,
    onChooseRewardClick: () -> Unit,
    onRemoveRewardClick: (Int) -> Unit
) {
    detailsSectionLayout(
        modifier = modifier,
        title = stringResource(id = R.string.checkout_rewards_title)
    ) {
        // A null applied value means no reward is chosen yet; otherwise the applied reward is
        // shown and onRemoveRewardClick is passed through unchanged to AppliedCodeLayout.
        if (data.applied == null)
            NotAppliedLayout(onChooseRewardClick)
        else
            AppliedCodeLayout(
                data.applied,
                stringResource(id = R.string.checkout_rewards_text),
                onRemoveRewardClick
            )
    }
}

/**
 * Preview of the applied state, built with a sample reward.
 */
@Preview(showBackground = true)
@Composable
private fun CheckoutRewardsLayoutAppliedPreview() {
    CheckoutRewardsLayout(
        data = ReservationRewardsViewData(
            AppliedPromoCodeViewData(
                0,
                title = "REWARD100",
                description = "10% discount on this booking"
            )
        ),
        onChooseRewardClick = {},
        onRemoveRewardClick = {}
    )
}

/**
 * Preview of the empty state, where a null applied value selects the prompt.
 */
@Preview(showBackground = true)
@Composable
private fun CheckoutRewardsLayoutPreview() {
    CheckoutRewardsLayout(
        data = ReservationRewardsViewData(
            null
        ),
        onChooseRewardClick = {},
        onRemoveRewardClick = {}
    )
}

@Composable
private fun NotAppliedLayout(onChooseRewardClick: () -> Unit) {
    // The whole full-width row is the click target, without a ripple, so tapping the text, the gap
    // or the arrow all call onChooseRewardClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable { onChooseRewardClick() }
    ) {
        autoSizeText(
            text = stringResource(id = R.string.checkout_rewards_empty),
            color = MaterialTheme.appColors.primary,
            style = MaterialTheme.appTypography.bodyLarge
        )

        // Pushes the arrow to the trailing edge
        Spacer(modifier = Modifier.weight(1f))

        // Fixed gap that keeps the arrow a medium spacing away from the text even when the
        // weighted spacer gets no width.
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.medium))

        // The arrow is decorative, so its null contentDescription keeps accessibility services
        // from announcing it.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_forward),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.appColors.secondary)
        )
    }
}
