/*
 * Dialog states: dismissed, confirmed, or awaiting confirmation with a loading flag.
 */
package app.discard

sealed interface DiscardDialogState {
    object Dismiss : DiscardDialogState
    object Confirm : DiscardDialogState
    data class DiscardConfirmation(val isLoading: Boolean = false) : DiscardDialogState
}
