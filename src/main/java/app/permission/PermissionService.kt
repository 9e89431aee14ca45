package app.permission

/** Whether the app holds a feature's runtime permissions. */
interface PermissionService {
    /** True when every Android permission of [systemPermission] is granted. */
    fun isGranted(systemPermission: SystemPermission): Boolean
}
