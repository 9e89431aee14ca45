package app.yards

import app.yards.model.OrderDetails

/** Yards store orders a golfer shows at the facility: completing one by its code. */
interface YardsRepository {
    /** Completes the order with [code] (scanned or typed) and returns it; throws the backend's error for an unknown code. */
    suspend fun completeRedemption(facilityId: Int, code: String): OrderDetails
}
