/*
 * Carries a payee id, a Double amount and a message.
 */
package brasavio

data class SendGiftRequest(val payeeId: Int, val amount: Double, val message: String)
