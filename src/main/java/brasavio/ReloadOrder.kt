/*
 * Holds one reload order as plain data: the amounts charged and awarded, the balance afterwards,
 * adjustments in two groupings, promo codes, and an optional applied code and payment source.
 * Equality, hashing and copy come from the data class and cover all ten fields.
 */
package brasavio

import app.payment.PaymentSource
import app.reservation.AppliedCode
import app.reservation.PromoCode

/**
 * No check here ties newBalance to reloadAmount, reloadBonus or initialBonusAmount, and either
 * adjustment list may be empty; every value is stored as given.
 */
data class ReloadOrder(
    val id: Int,
    val reloadAmount: Double,
    val reloadBonus: Double,
    val initialBonusAmount: Double,
    val newBalance: Double,
    val adjustmentsByDisplayGroup: List<ReloadAdjustment>,
    val adjustmentsByPromoCode: List<ReloadAdjustment>,
    val promoCodes: List<PromoCode>,
    val appliedCode: AppliedCode?,
    val paymentSource: PaymentSource?
) {
    /**
     * Prints all ten fields under the "BrasaVioReloadOrder" label, including both adjustment lists
     * and the nullable appliedCode and paymentSource.
     */
    override fun toString() =
        "BrasaVioReloadOrder(id=$id, reloadAmount=$reloadAmount, reloadBonus=$reloadBonus, " +
                "initialBonusAmount=$initialBonusAmount, newBalance=$newBalance, " +
                "adjustmentsByDisplayGroup=$adjustmentsByDisplayGroup, " +
                "adjustmentsByPromoCode=$adjustmentsByPromoCode, promoCodes=$promoCodes, " +
                "appliedCode=$appliedCode, paymentSource=$paymentSource)"
}
