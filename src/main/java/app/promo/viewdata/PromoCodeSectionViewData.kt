/*
 * Pairs an optional applied promo code with a browse-promos flag that defaults to true.
 */
package app.promo.viewdata

data class PromoCodeSectionViewData(
    val applied: AppliedPromoCodeViewData?,
    val hasBrowsePromos: Boolean = true
)
