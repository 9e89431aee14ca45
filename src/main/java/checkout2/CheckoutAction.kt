package checkout2

import fielddata.ActionUrl
import payment.card.PayOption

/**
 * Sealed, so a when over actions must cover every case listed here.
 */
sealed interface CheckoutAction{
    object OnClose: CheckoutAction

    object OnBack: CheckoutAction

    data object CscInfo: CheckoutAction

    /**
     * isButtonLoading travels with the promo input so the handler can show progress.
     */
    data class AddPromoCode(val input: ActionUrl, val isButtonLoading: Boolean): CheckoutAction

    data class AddCreditCard(val data: PayOption): CheckoutAction
}
