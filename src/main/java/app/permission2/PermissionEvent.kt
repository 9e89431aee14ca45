/*
 * Permission flow events are idle, a list of permissions still required, or granted.
 */
package app.permission2

sealed interface PermissionEvent {
    object PermissionIdle : PermissionEvent
    data class PermissionRequired(val permissions: List<String>) : PermissionEvent
    object PermissionGranted : PermissionEvent
}
