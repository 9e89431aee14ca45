/*
 * Robolectric tests that hand data-only push messages to EvsaraMessagingService and check what
 * reaches the NotificationManager. They then start AppActivity with a posted notification's saved
 * content intent and read the deep-link flow of its viewModel. Signing in, the compose rule,
 * context and app come from SignedInAppTest.
 */
package com.evsara.admin.presentation.service

import acknowledgement.AcknowledgeState
import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import java.time.Duration
import androidx.core.app.NotificationCompat
import com.evsara.admin.presentation.ui.app.AppActivity
import com.evsara.admin.presentation.ui.app.SignedInAppTest
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Job 7: a push message becomes a notification, and tapping it opens the app on its chat deep link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EvsaraMessagingServiceTest : SignedInAppTest() {
    /**
     * Read through shadowOf, this manager lists every notification posted during the test.
     */
    private val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Each call builds and creates a fresh service through Robolectric. It then calls
     * onMessageReceived directly with a RemoteMessage whose data are the given string pairs.
     */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(EvsaraMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))

    @Test fun aChatPushIsShownAndTappingItOpensTheChatDeepLink() {
        signInToHome()
        app?.close()
        // Posting needs this permission; the last test shows that with it denied, nothing is
        // posted.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        push("title" to "Jamie Fairway", "message" to "Tee time moved to 9:10", "channel_id" to "facility-101-5001")

        // single() fails unless exactly one notification was posted.
        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals("Jamie Fairway", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Tee time moved to 9:10", posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // savedIntent is the Intent that the content PendingIntent wraps, used here as the tap.
        val tapped = shadowOf(posted.contentIntent).savedIntent

        // The tap starts AppActivity, which hands the chat link to AppViewModel's deep-link router ...
        val opened = Robolectric.buildActivity(AppActivity::class.java, tapped).create()
        // Right after create and before start, the flow already holds the link as Acknowledged
        // with the channel id.
        assertEquals(AcknowledgeState.Acknowledged("facility-101-5001"), opened.get().viewModel.getDeepLinkFlow().value)
        // ... and the app acknowledges it once its navigation is up.
        opened.start().resume().visible()
        // Each round runs the main looper 50 ms ahead so posted work can run. The wait passes once
        // the flow is back to None and fails after 10 s.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            opened.get().viewModel.getDeepLinkFlow().value == AcknowledgeState.None
        }
        opened.pause().stop().destroy()
    }

    @Test fun tappingTheOlderOfTwoChatNotificationsOpensItsOwnChat() {
        signInToHome()
        app?.close()
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        push("title" to "Jamie Fairway", "message" to "Tee time moved to 9:10", "channel_id" to "facility-101-5001")
        push("title" to "Robin Green", "message" to "Cart 4 is back", "channel_id" to "facility-101-5002")

        // Both pushes post a notification of their own, so two are listed.
        val posted = shadowOf(notifications).allNotifications
        assertEquals(2, posted.size)
        val older = posted.single { it.extras.getString(NotificationCompat.EXTRA_TITLE) == "Jamie Fairway" }
        // The older notification's intent must still carry the first channel id, so the second
        // push must not have changed it.
        val opened = Robolectric.buildActivity(AppActivity::class.java, shadowOf(older.contentIntent).savedIntent).create()
        assertEquals(AcknowledgeState.Acknowledged("facility-101-5001"), opened.get().viewModel.getDeepLinkFlow().value)
        opened.destroy()
    }

    @Test fun streamChatsOwnPushesAndPushesWithNotificationsOffPostNothing() {
        signInToHome()
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A push from the chat service itself, marked by its sender and type, posts nothing even
        // with the permission granted.
        push("sender" to "stream.chat", "type" to "message.new", "message" to "Hi", "channel_id" to "facility-101-5001")
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())

        shadowOf(context as Application).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        push("title" to "Pine Hollow", "message" to "Course closed")
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }
}
