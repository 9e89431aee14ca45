/*
 * Closed set of booking events, where PriceChanged carries the new price as text, Close carries an
 * AlertUi, and the rest hold no data.
 */
package app.booking2

import alerts.AlertUi

sealed interface BookingEvent {
    object Loaded : BookingEvent
    object Opened : BookingEvent
    data class PriceChanged(val newPrice: String) : BookingEvent
    object Confirm : BookingEvent
    object Reset : BookingEvent
    data class Close(val alertUI: AlertUi) : BookingEvent
}
