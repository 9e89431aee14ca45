/*
 * Models the cart screen as either Idle or Data, which carries product rows, added-product totals
 * and a formatted cost.
 */
package app.addon

import app.ui.facility.FacilityNameViewData

sealed interface CartState {
    data class Data(
        val products: List<AddOnProductViewData>,
        val addedProducts: List<AddOnProductTotalViewData>,
        val cost: String,
        val facilityName: FacilityNameViewData?
    ) : CartState

    object Idle : CartState
}
