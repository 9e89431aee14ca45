/*
 * Renders the promo code section, choosing the applied view when a coupon is present and the
 * not-applied view otherwise. The applied view sits inside a titled details section with a remove
 * action; the other view gets the add, dismiss and browse-promos flag.
 */
package app.promocode.section

import app.promo.viewdata.AppliedPromoCodeViewData
import app.promo.viewdata.PromoCodeSectionViewData
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import resources.ResourceIds
import ui.custom.detailsSectionLayout

/**
 * Sample data with a non-null applied coupon, so this preview shows the applied branch.
 */
@Preview
@Composable
private fun PromoCodeAppliedSectionLayoutPreview() {
    PromoCodeSectionLayout(
        data = PromoCodeSectionViewData(
            applied = AppliedPromoCodeViewData(
                couponId = 0,
                couponCode = "TestPromo",
                cashBack = "Test",
                isFreeTrial = false
            )
        ),
        onAddClick = {},
        onRemoveClick = {},
        onDismissClick = {}
    )
}

/**
 * With applied null, this preview shows the not-applied branch with browse promos enabled.
 */
@Preview
@Composable
private fun PromoCodeNotAppliedSectionLayoutPreview() {
    PromoCodeSectionLayout(
        data = PromoCodeSectionViewData(applied = null, hasBrowsePromos = true),
        onAddClick = {},
        onRemoveClick = {},
        onDismissClick = {}
    )
}

/**
 * onDismissClick may be null, because only the not-applied branch uses it.
 */
@Composable
fun PromoCodeSectionLayout(
    modifier: Modifier = Modifier,
    data: PromoCodeSectionViewData,
    onAddClick: () -> Unit,
    onRemoveClick: (Int) -> Unit,
    onDismissClick: (() -> Unit)? = null
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // In the else branch, the nullable onDismissClick is wrapped in a lambda, so a null
        // callback becomes a no-op.
        when {
            data.applied != null -> detailsSectionLayout(
                title = stringResource(ResourceIds.string.promo_code_title)
            ) {
                AppliedPromoCodeLayout(
                    data = data.applied,
                    removeLabel = stringResource(ResourceIds.string.promo_code_remove),
                    onRemoveClick = onRemoveClick
                )
            }

            else -> NotAppliedPromoCodeLayout(
                hasBrowsePromos = data.hasBrowsePromos,
                onDismissClick = { onDismissClick?.invoke() },
                onAddClick = onAddClick
            )
        }
    }
}
