package ui.action

import analytics.events.CardProperties
import alerts.AlertUi

/**
 * Sealed, so a when over UiAction must handle every listed case to stay exhaustive.
 */
sealed interface UiAction {
    object Dismiss : UiAction
    object Retry : UiAction
    /**
     * Carries the alert to show once a cancel succeeds, unlike the plain Cancel request.
     */
    data class CancelSuccess(val alertUI: AlertUi) : UiAction
    object Refresh : UiAction
    object Close : UiAction
    object Confirm : UiAction
    data class LeaveSuccess(val alertUI: AlertUi) : UiAction
    data class OpenTerms(val terms: String) : UiAction
    data class Share(val description: String) : UiAction
    object Cancel : UiAction
    /**
     * bookingId and openLocation travel together so the add-players screen knows the booking and
     * its analytics event type.
     */
    data class ToAddPlayers(
        val bookingId: Int,
        val openLocation: CardProperties.BookingEventType.OpenLocation
    ) : UiAction

    data class ToChat(val channelId: String) : UiAction
    object Back : UiAction
    /** Nothing to act on: the events flow rests here after each action is handled. */
    object Idle : UiAction
    object CancelLoading : UiAction
    object LeaveLoading : UiAction
    object ShareLoading : UiAction
    /** The booking has no chat to open. */
    object ChatUnavailable : UiAction
}
