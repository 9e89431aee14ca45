/*
 * Models the states a location reading can be in: idle, unavailable, waiting on permissions, or a
 * fix with its accuracy.
 */
package app.location3

sealed interface SignalReading {
    object Idle : SignalReading
    object Unavailable : SignalReading
    data class PermissionRequired(val permissions: List<String>) : SignalReading
    data class Available(val update: LocationUpdate, val accuracyMeters: Float) : SignalReading
}
