/*
 * Three permission outcomes; only the required state carries a permission name.
 */
package permission

sealed interface PermissionState {
    data class PermissionRequired(val permission: String) : PermissionState
    object PermissionDenied : PermissionState
    object PermissionGranted : PermissionState
}
