/*
 * Payments come two ways: flows that observe a facility's list or a single payment, and suspend
 * calls that fetch, create, refund or delete.
 */
package brasavio.repository

import kotlinx.coroutines.flow.Flow
import payment.BrasaVioPayment
import payment.PaymentRequest

/** A facility's BrasaVio payment requests: cached for the screens, changed through the service. */
interface PaymentRepository {
    fun observePayments(facilityId: Int): Flow<List<BrasaVioPayment>>

    suspend fun deletePayment(facilityId: Int, paymentId: Int)

    fun observePayment(facilityId: Int, paymentId: Int): Flow<BrasaVioPayment>

    /**
     * forceRefresh defaults to false, so a plain call may be served from the cache; pass true to
     * reach the service.
     */
    suspend fun getPayment(facilityId: Int, paymentId: Int, forceRefresh: Boolean = false): BrasaVioPayment

    suspend fun getPayments(facilityId: Int, locationId: Int?, forceRefresh: Boolean = false): List<BrasaVioPayment>

    suspend fun refundPayment(facilityId: Int, paymentId: Int)

    suspend fun makePayment(request: PaymentRequest): BrasaVioPayment
}
