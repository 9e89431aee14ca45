package app.permission

/** Whether the app holds a system permission (all of its permission strings). */
interface PermissionService {
    /**
     * For LOCATION, this needs both the fine and the coarse permission.
     */
    fun isGranted(systemPermission: SystemPermission): Boolean
}
