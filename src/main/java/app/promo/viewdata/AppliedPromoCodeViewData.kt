/*
 * Display data for an applied promo code, with a loading flag for its remove button.
 */
package app.promo.viewdata

data class AppliedPromoCodeViewData(
    val id: Int,
    val title: String,
    val description: String,
    val isRemoveButtonLoading: Boolean = false
)
