/*
 * Either no payment, or an immediate payment of an amount, optionally with earlier card details.
 */
package payment.card

sealed interface PayOption {

    data object None : PayOption

    data class PayAtOnce(
        val amount: String,
        val previousResultDetails: AddCardResult.Details?,
    ) : PayOption
}
