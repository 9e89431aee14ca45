/*
 * Card button state: either no card, or an optional card plus whether its button is enabled.
 */
package app.scorecard.nav

import delivery.method.DeliveryMethod

sealed interface CardState {
    object NoCard : CardState
    data class CardButtonState(val card: DeliveryMethod.Card?, val isButtonEnabled: Boolean) : CardState
}
