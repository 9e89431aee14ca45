package dialog

import alerts.AlertUi

/** The general events a screen's view model sends to its screen: loading, or an error to show. */
sealed interface DialogState {
    /** Nothing to show: the screen's last event was acknowledged. */
    object Dismissed : DialogState

    /** Work is running: the screen shows it is loading. */
    object ProfileRefreshEvent : DialogState

    /** An error to show in an alert until the screen acknowledges it. */
    data class ErrorDialog(val alert: AlertUi) : DialogState {
        /**
         * Read through to the alert, so it always matches alert.message.
         */
        val message: String get() = alert.message
    }

    /** A finished action's confirmation to show until the screen acknowledges it. */
    data class Success(val alert: AlertUi) : DialogState

    /** The screen's work is done: it closes. */
    object Close : DialogState
}
