package app.payment

import kotlinx.coroutines.flow.Flow

/**
 * The golfer's payment card store as the add-card form calls it (the golfer app's; the admin app
 * binds none).
 */
interface IdResult {
    /** What the payment processor asks of a new card: a CSC, a billing address. */
    suspend fun getPaymentAttributes(): PaymentAttributes

    /** The golfer's saved card, null when there is none; fetched again when syncPaymentSource. */
    suspend fun getPaymentSource(syncPaymentSource: Boolean): PaymentSource?

    /** Saves a new card for the golfer. */
    suspend fun saveCard(request: CardRequest)

    /** The golfer's saved card as it changes; null while there is none. */
    fun observePaymentSourceFlow(): Flow<PaymentSource?>

    /** Removes the golfer's saved card. */
    suspend fun removeCard()
}
