/*
 * Hands each Firebase push and refreshed token to the chat notifications delegate first, and turns
 * pushes it does not consume into system notifications when their data holds a "message" entry.
 * showNotification builds a tap intent into AppActivity, ensures the "golf_default_channel"
 * channel exists, and posts only while the settings service reports notifications enabled. The
 * shared notificationId counter supplies both the PendingIntent request code and the notification
 * id.
 */
package com.evsara.admin.presentation.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import chat.ChatClientNotificationsDelegate
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evsara.admin.presentation.ui.app.AppActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.AppLogger
import notifications.notificationId
import notifications.NotificationsSettingsService

@AndroidEntryPoint(FirebaseMessagingService::class)
class EvsaraMessagingService : Hilt_EvsaraMessagingService() {
    @Inject
    lateinit var notificationsSettingsService: NotificationsSettingsService

    @Inject
    lateinit var chatClientNotificationsDelegate: ChatClientNotificationsDelegate

    /**
     * The channel id must match the one given to NotificationCompat.Builder in showNotification;
     * creating a channel whose id already exists keeps it in place and only updates its name and
     * description.
     */
    fun createGolfChannel(notifManager: NotificationManager) {
        val name: String = "golf notifications"
        val os_golf_channel: String = "golf_default_channel"
        val mChannel: NotificationChannel
        val importance: Int = 4
        mChannel = NotificationChannel(os_golf_channel, name, importance)

        mChannel.description = "Golf channel"

        notifManager.createNotificationChannel(mChannel)
    }

    fun showNotification(title: String, message: String, chatChannelId: String? = null) {
        // A chat message carries its channel id, which AppActivity hands on as a chat deep link.
        val notificationIntent = AppActivity.createIntent(this, chatChannelId)
        // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK with it
        // replaces any existing task so the tap opens a fresh AppActivity.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The request code is the id this notification is posted under, so each notification keeps
        // its own PendingIntent; IMMUTABLE is required on newer Android versions.
        val pendingIntent = PendingIntent.getActivity(this, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val builder =
            NotificationCompat.Builder(this, "golf_default_channel")
                .setSmallIcon(com.evsara.admin.R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent)

        val notificationManager: NotificationManager = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        createGolfChannel(notificationManager)

        if (notificationsSettingsService.isEnabled()) {
            // Only posting is gated, since the channel is created either way. The post uses the
            // current counter and then advances it: at 7, this notification gets id 7 and request
            // code 7, and the next gets 8; when disabled the counter stays put.
            notificationManager.notify(notificationId++, builder.build())
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLogger.log("onMessageReceived: ${remoteMessage.data}")
        // Messages consumed by the chat client are not shown as app notifications
        val handledByStreamClient = chatClientNotificationsDelegate.handleMessage(remoteMessage)
        if (handledByStreamClient) return

        val data = remoteMessage.data
        AppLogger.log("onMessageReceived: $data")
        // A push is shown only with a "message" entry; a missing title becomes an empty string and
        // a missing channel_id gives a plain app launch. {title=Hi, message=Hello} is shown,
        // {title=Hi} alone is dropped.
        if (data.isNotEmpty()) {
            val title = data["title"] ?: ""
            data["message"]?.let {
                showNotification(title, it, data["channel_id"])
            }
        }
    }

    override fun onNewToken(token: String) {
        // The token goes only to the chat delegate; nothing here stores it.
        chatClientNotificationsDelegate.handleToken(token)
        AppLogger.log("onNewToken")
    }
}
