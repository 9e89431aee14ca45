package app.permission

/** Whether one Android permission string is granted to the app. */
interface PermissionChecker {
    fun isGranted(permission: String): Boolean
}
