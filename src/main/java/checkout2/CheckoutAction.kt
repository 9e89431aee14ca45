package checkout2

import delivery.method.DeliveryMethod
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

    /** The reload is paid but its card still wants a CSC: the screen asks for it on [card]. */
    data class ActivateBrasaVio(val card: DeliveryMethod.Card): CheckoutAction

    /** The reload's payment is done: the screen stops showing it loading. */
    data object HideLoading: CheckoutAction
}
