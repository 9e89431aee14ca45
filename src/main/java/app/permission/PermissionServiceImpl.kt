/*
 * Reports whether every Android permission behind a SystemPermission is granted by checking each
 * one with PermissionChecker. Below API 33, notifications always count as granted.
 */
package app.permission

import android.os.Build
import javax.inject.Inject

internal class PermissionServiceImpl @Inject constructor(
    private val checker: PermissionChecker
): PermissionService {

    override fun isGranted(systemPermission: SystemPermission): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || systemPermission != SystemPermission.NOTIFICATIONS) {
            systemPermission.permissions.all(checker::isGranted)
        } else {
            // Below API 33, notifications need no runtime permission.
            true
        }

}
