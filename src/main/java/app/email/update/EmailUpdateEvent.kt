/*
 * Email update events are either idle or a move to code validation for the given email.
 */
package app.email.update

sealed interface EmailUpdateEvent {
    data object Idle : EmailUpdateEvent
    data class ToCodeValidation(val email: String) : EmailUpdateEvent
}
