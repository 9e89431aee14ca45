/*
 * Four confirmation states: cancel holds an order number, mark holds a loading flag, and the other
 * two hold nothing.
 */
package app.orders

sealed interface ConfirmationState {
    object Dismissed : ConfirmationState
    data class CancelConfirmation(val orderNumber: String) : ConfirmationState
    data class MarkConfirmation(val isLoading: Boolean) : ConfirmationState
    object Completed : ConfirmationState
}
