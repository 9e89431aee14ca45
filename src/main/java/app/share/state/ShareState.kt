/*
 * Share-flow states: idle, copying or sharing a message, settings, revoke confirmation with its
 * loading flag, and revoked with an alert.
 */
package app.share.state

import alerts.AlertUi

sealed interface ShareState {

    data object Idle : ShareState

    data class Copy(
        val message: String
    ) : ShareState

    data class Share(
        val message: String
    ) : ShareState

    data object Settings : ShareState

    data class RevokeConfirmation(
        val isLoading: Boolean
    ) : ShareState

    data class Revoked(
        val alertUI: AlertUi
    ) : ShareState
}
