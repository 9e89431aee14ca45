/*
 * Reports whether the app currently holds one Android permission string. It asks ContextCompat,
 * using the application Context that Hilt injects.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class ContextPermissionChecker @Inject constructor(
    @ApplicationContext private val context: Context
): PermissionChecker {

    override fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

}
