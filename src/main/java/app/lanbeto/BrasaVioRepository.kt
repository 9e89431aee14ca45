package app.lanbeto

import brasavio.BrasaVioBalance
import brasavio.BrasaVioSummary
import brasavio.ExpiringBalance
import brasavio.Transaction
import brasavio.PayRequest
import brasavio.PaymentOption
import brasavio.ReloadAmount
import brasavio.ReloadCheckoutRequest
import brasavio.ReloadInfo
import brasavio.ReloadOrder
import brasavio.SessionInfo
import kotlinx.coroutines.flow.Flow
import payment.BrasaVioPayment

/**
 * The golfer's BrasaVio wallet (the golfer app's; the admin app binds none). Written from its
 * callers: only the members they use.
 */
interface BrasaVioRepository {
    /** The payment request whose lookup code (typed, or read from its QR code) is [code]. */
    suspend fun findByCode(code: String): BrasaVioPayment

    /** The ways the facility's BrasaVio can be used (pay, tip, gift). */
    suspend fun getPaymentOptions(): List<PaymentOption>

    /** The golfer's balance, loaded again from the backend when forceRefresh, else the stored one. */
    suspend fun getBrasaVioBalance(forceRefresh: Boolean = true): BrasaVioBalance

    /** The stored balance, again on each change (null until one is loaded). */
    fun observeBrasaVioBalance(): Flow<BrasaVioBalance?>

    /** Pays the facility (a payment request when request.paymentId is set) from the balance. */
    suspend fun pay(request: PayRequest)

    /** Sends BrasaVio to a buddy. */
    suspend fun sendBrasaVio(sessionInfo: SessionInfo)

    /** The wallet's total and latest change, loaded again from the backend when forceRefresh. */
    suspend fun getSummary(forceRefresh: Boolean): BrasaVioSummary

    /** The stored wallet transactions, again on each change. */
    fun observeTransactions(): Flow<List<Transaction>>

    /** Loads the wallet transactions again (from the backend when forceRefresh) and stores them. */
    suspend fun refreshTransactions(forceRefresh: Boolean)

    /** The parts of the balance that expire, each with its date, loaded again from the backend when forceRefresh. */
    suspend fun getExpiringBalances(forceRefresh: Boolean): List<ExpiringBalance>

    /** The amounts the golfer may reload, with the reload's description. */
    suspend fun fetchReloadInfo(): ReloadInfo

    /** Builds the reload order for [amount]; the order then comes through [observeOrders]. */
    suspend fun saveReloadAmount(amount: ReloadAmount)

    /** The reload order built last, again on each change (a promo code applied or removed). */
    fun observeOrders(): Flow<ReloadOrder>

    /** Applies a promo code to the reload order. */
    suspend fun applyPromoCode(code: String)

    /** Removes the applied promo code [id] from the reload order. */
    suspend fun removePromoCode(id: Int)

    /** Pays the reload order built last with the golfer's card. */
    suspend fun pay(request: ReloadCheckoutRequest)
}
