// Stands in for Stream Chat's SDK (notification handling), which is not served here. The handler
// builds the Intent for a new message from the app's factory; nothing here posts notifications.
package io.getstream.chat.android.client.notifications.handler

import android.content.Context
import android.content.Intent
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

interface PushDeviceGenerator

class NotificationConfig(
    val pushDeviceGenerators: List<PushDeviceGenerator> = emptyList(),
    val requestPermissionOnAppLaunch: () -> Boolean = { true },
)

class NotificationHandler internal constructor(
    private val context: Context,
    private val newMessageIntent: ((Message, Channel) -> Intent)?,
) {
    fun intentFor(message: Message, channel: Channel): Intent? = newMessageIntent?.invoke(message, channel)
}

object NotificationHandlerFactory {
    fun createNotificationHandler(
        context: Context,
        newMessageIntent: ((Message, Channel) -> Intent)? = null,
    ): NotificationHandler = NotificationHandler(context, newMessageIntent)
}
