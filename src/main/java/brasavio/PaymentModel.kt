package brasavio

/** A BrasaVio payment request's id and amount (app.brasavio.mappers' toPaymentModel builds it from the answer). */
data class PaymentModel(val paymentId: Int, val amount: Double)
