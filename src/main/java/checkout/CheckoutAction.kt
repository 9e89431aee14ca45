/*
 * Defines the closed set of checkout actions, each carrying the data its handler needs; because
 * the interface is sealed, any exhaustive when over CheckoutAction must cover every subtype.
 */
package checkout

import alerts.AlertUi
import analytics.events.CardProperties
import fielddata.ActionUrl
import payment.card.PayOption

sealed interface CheckoutAction {
    data class AddCreditCard(val data: PayOption) : CheckoutAction

    data class AddPlayers(val openLocation: CardProperties.BookingEventType.OpenLocation) : CheckoutAction

    data class AddPromoCode(val input: ActionUrl, val isButtonLoading: Boolean) : CheckoutAction

    data class Close(val alertUI: AlertUi) : CheckoutAction

    data class BookingCompleted(
        val data: BookingCompletedViewData,
        val shareData: ShareBookingViewData?
    ) : CheckoutAction

    data class ConfirmPolicy(
        val description: String,
        val isRequired: Boolean,
        val isFromCheckout: Boolean
    ) : CheckoutAction

    /**
     * Dismiss, Refresh and Back are plain objects, so their toString is the default, unlike the
     * data object Skip.
     */
    object Dismiss : CheckoutAction
    object Refresh : CheckoutAction

    data object Skip : CheckoutAction
    object Back : CheckoutAction

    /**
     * Balance and amount arrive as preformatted strings.
     */
    data class LowBrasaVioBalance(val brasaVioName: String, val balance: String, val amountToPay: String) : CheckoutAction
}
