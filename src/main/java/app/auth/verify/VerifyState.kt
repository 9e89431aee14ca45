/*
 * Closed set of screen states; only the invalid-code case carries an alert to display.
 */
package app.auth.verify

import alerts.AlertUi

sealed interface VerifyState {
    data object Idle : VerifyState
    data object Loading : VerifyState
    data object Success : VerifyState
    data class InvalidCode(val alertUI: AlertUi) : VerifyState
}
