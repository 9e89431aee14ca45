package app.permission

/** Whether one Android permission string is granted. */
interface PermissionChecker {
    /**
     * Takes a single Manifest permission string, not a SystemPermission group.
     */
    fun isGranted(permission: String): Boolean
}
