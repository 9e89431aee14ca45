/*
 * Add-card state is either idle or a success carrying the result and an optional alert.
 */
package payment.card

import alerts.AlertUi

sealed interface AddCardUiState {

    data object Idle : AddCardUiState

    data class Success(
        val alertUI: AlertUi?,
        val result: AddCardResult,
    ) : AddCardUiState
}
