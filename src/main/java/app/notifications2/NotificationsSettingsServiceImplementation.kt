/*
 * Decides whether the app may show notifications by combining two checks that query the system
 * fresh on each call. The first is a runtime POST_NOTIFICATIONS permission check, which only
 * applies from Android 13 (TIRAMISU) onward. The second asks NotificationManager whether app
 * notifications are on and whether any channel has been set to no importance. isEnabled requires
 * both checks to pass, and the class keeps no state besides the application Context.
 */
package app.notifications2

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import notifications.NotificationsSettingsService

class NotificationsSettingsServiceImplementation @Inject constructor(
    @ApplicationContext val context: Context
) : NotificationsSettingsService {
    /**
     *  notifications are allowed if
     *  1. User has POST_NOTIFICATIONS permission.
     *  2. User has notification channels enabled
     */
    override fun isEnabled() =
        hasNotificationPermission() && areChannelsEnabled()

    /**
     *  if all notification channels are enabled  then only it returns true
     */
    override fun areChannelsEnabled(): Boolean {

        // Starts as true, so an app with notifications switched on but no channels created yet
        // counts as enabled.
        var channelsEnabled = true
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notificationsEnabled = notificationManager.areNotificationsEnabled()

        if (notificationsEnabled) {
            notificationManager.notificationChannels.forEach {
                // One channel the user switched off (importance NONE) makes the whole result
                // false, even when other channels are on.
                if (it.importance == NotificationManager.IMPORTANCE_NONE) {
                    channelsEnabled = false
                    return@forEach
                }
            }
        } else {
            channelsEnabled = false
        }
        return channelsEnabled
    }

    /**
     *  returns true if user granted POST_NOTIFICATIONS permission.
     */
    override fun hasNotificationPermission(): Boolean {
        // Before Android 13 there is no runtime notification permission, so the answer there is
        // always true without asking the system.
        val hasPermission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            true
        else {
            val permission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            )
            permission == PackageManager.PERMISSION_GRANTED
        }
        return hasPermission
    }
}
