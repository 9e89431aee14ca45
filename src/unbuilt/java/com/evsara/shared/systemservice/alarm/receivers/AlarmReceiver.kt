/*
 * Handles a fired alarm broadcast. After inject(context), it reads the request code, title and
 * message from the intent and stops if any is missing. It then passes them, with a
 * local-notification payload when an id is present, to the listener. When the interval extra is
 * not -1, it asks the scheduler to arm the next occurrence with the same request code and texts.
 */
package com.evsara.shared.systemservice.alarm.receivers

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import app.entrypoint.InjectionEntryPoint
import di.support.InjectableMember
import mf0.DateUtils2
import systemservice.alarm.NotificationScheduler
import app.core.NotificationListener
import ly.NotificationType

@InjectionEntryPoint
internal class AlarmReceiver: DateUtils2() {

    @InjectableMember
    lateinit var notificationService: NotificationListener

    @InjectableMember
    internal lateinit var notificationScheduler: NotificationScheduler

    override fun onReceive(context: Context?, intent: Intent?) {
        inject(context)

        // -1 stands for an absent extra, so a real request code of -1 also ends handling.
        val notificationRequestCode = intent?.getIntExtra("NOTIFICATION_REQUEST_CODE_KEY", -1).let {
            if (it == -1)
                null
            else
                it
        } ?: return
        intent ?: return
        
        val title = intent.getStringExtra("NOTIFICATION_TITLE_KEY") ?: return
        val message = intent.getStringExtra("NOTIFICATION_MESSAGE_KEY") ?: return

        val nextNotificationTime = intent.getLongExtra("NOTIFICATION_NEXT_TIME_KEY", -1L)
        val interval = intent.getLongExtra("NOTIFICATION_INTERVAL_KEY", -1L)

        val notificationId = intent.getIntExtra("notification_id",-1).let {
            if (it == -1)
                null
            else
                it
        }

        val payload = notificationId?.let { bundleOf("notification_type" to NotificationType.LOCAL.value, "notification_id" to notificationId) }

        notificationService.onNotification(title, message, payload)

        // An interval of 0 still reschedules, and only the -1 default skips this step.
        // nextNotificationTime stays -1 if that extra was absent.
        if (interval > -1)
            notificationScheduler.schedule(notificationRequestCode, nextNotificationTime, interval,
                title, message)
    }
}
