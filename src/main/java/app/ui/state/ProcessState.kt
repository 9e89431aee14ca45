/*
 * States of a processing screen: idle, loading, a rejected code with its alert, or finished with
 * an order summary.
 */
package app.ui.state

import uimodels.OrderSummaryUiModel
import alerts.AlertUi

sealed interface ProcessState {
    object Idle : ProcessState

    object Loading : ProcessState

    data class InvalidCode(
        val alertUI: AlertUi
    ) : ProcessState

    data class Completed(val viewData: OrderSummaryUiModel) :
        ProcessState
}
