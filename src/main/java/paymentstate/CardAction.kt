package paymentstate

/**
 * The one-off actions of the golfer's payment-methods screen; [Idle] once the screen has handled
 * the last one.
 */
sealed interface CardAction {
    data object Idle : CardAction
    data object AddCardRequested : CardAction
    data object DeleteCardRequested : CardAction
    data object DeleteCardStarted : CardAction
    data object DeleteCardCompleted : CardAction
}
