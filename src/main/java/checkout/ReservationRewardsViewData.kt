/*
 * Holds the promo code applied to a reservation, or null when absent.
 */
package checkout

import app.promo.viewdata.AppliedPromoCodeViewData

data class ReservationRewardsViewData(
    val applied: AppliedPromoCodeViewData?
)
