/*
 * Models the create-account flow as one of five states, where only Error carries data: an alert to
 * show.
 */
package account.ui

import alerts.AlertUi

internal sealed interface CreateAccountState {

    object Hidden : CreateAccountState

    object Loading : CreateAccountState

    object Success : CreateAccountState

    object Dismissed : CreateAccountState

    data class Error(val alertUI: AlertUi) : CreateAccountState
}
