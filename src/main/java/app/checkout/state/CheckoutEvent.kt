/*
 * Closed set of checkout events: two singleton objects and two data classes that carry a payload.
 */
package app.checkout.state

import app.yards4.YardsInfo

sealed interface CheckoutEvent {
    object Back: CheckoutEvent
    object Dismiss: CheckoutEvent
    data class RoundCompleted(val yardsInfo: YardsInfo?): CheckoutEvent
    data class DiscardConfirmation(val isLoading: Boolean = false): CheckoutEvent
}
