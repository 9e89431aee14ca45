/*
 * Posts a high-importance notification that opens a given activity in a fresh task and carries
 * optional extras. showNotification returns early when the settings service reports channels off.
 * Otherwise it builds the PendingIntent and the notification, makes sure the default channel
 * exists, and posts under an id taken from NotificationIdCounter. It advances that counter by one
 * per call, and because the class is a singleton, all callers share the same counter.
 */
package app.notifications2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationSender @Inject constructor(
    @ApplicationContext val context: Context,
    val notificationsSettingsService: NotificationsSettingsService
) {
    /**
     * Re-creating a channel with an id that already exists keeps the importance the user set, so
     * calling this before every notify only creates the channel the first time.
     */
    private fun createDefaultChannel(notificationManager: NotificationManager) {

        val channel = NotificationChannel(
            "golf_default_channel",
            "golf notifications",
            NotificationManager.IMPORTANCE_HIGH
        )

        channel.description = "Golf channel"

        notificationManager.createNotificationChannel(channel)
    }

    fun showNotification(
        clazz: Class<*>,
        title: String,
        message: String,
        iconRes: Int,
        extras: Bundle? = null
    ) {

        if (!notificationsSettingsService.areChannelsEnabled())
            return

        val intent = Intent(context, clazz).apply {
            // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
            // makes the target the only activity in its task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Add extras if provided
            extras?.let { putExtras(it) }
        }

        // The request code equals the notification id taken below, so each notification keeps
        // its own PendingIntent and extras.
        val pendingIntent = PendingIntent.getActivity(
            context,
            NotificationIdCounter.value, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(context, "golf_default_channel")
            .setSmallIcon(iconRes)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .setBigContentTitle(title)
                    .bigText(message)
            )
            .setContentIntent(pendingIntent)

        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        createDefaultChannel(manager)

        // Post-increment: the current value becomes this id and the counter moves up by one. For
        // example, ids 5 then 6 on two calls, so the second notification appears alongside the
        // first rather than replacing it.
        val notificationId = NotificationIdCounter.value.also {
            NotificationIdCounter.value = it + 1
        }
        manager.notify(notificationId, builder.build())
    }
}
