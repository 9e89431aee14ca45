package app.notifications.settings

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import com.evsara.admin.presentation.ui.app.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Job 6: the notification switch shows whether the device lets the app notify (permission and
 * channels), opens the device's settings to change it, and reads the same after a restart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationsSettingsScreenTest : SignedInAppTest() {
    /**
     * The tests switch notifications off through Robolectric's shadow of this manager.
     */
    private val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun openNotificationSettings() {
        compose.onNodeWithText("My Account").performClick()
        awaitText("Notifications")
        compose.onNodeWithText("Notifications").performClick()
        // "Messages" appearing means the settings screen has rendered its content.
        awaitText("Messages")
    }

    @Test fun theSwitchFollowsTheDeviceSettingAndKeepsItAcrossARestart() {
        // Granted before sign-in, so the screen's first read already sees the permission.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        signInToHome()
        openNotificationSettings()
        compose.onNode(isToggleable()).assertIsOn()

        // The switch opens the device's notification settings of the app ...
        compose.onNode(isToggleable()).performClick()
        // The switch doesn't toggle anything itself; it only starts the device's app notification
        // settings.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(context as Application).nextStartedActivity.action)
        // ... where the user turns them off; back in the app the switch reads off.
        shadowOf(notifications).setNotificationsEnabled(false)
        // Pauses and resumes the app, as leaving for the device settings and coming back would, so
        // the screen reads the setting again.
        app!!.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        // Polls for up to 10 000 ms, because assertIsOff throws until the switch reads off.
        compose.waitUntil(10_000) { runCatching { compose.onNode(isToggleable()).assertIsOff() }.isSuccess }

        // After a restart the switch must still read off.
        restart()
        awaitText("My Account")
        openNotificationSettings()
        compose.onNode(isToggleable()).assertIsOff()
    }

    @Test fun aChannelTurnedOffCountsAsNotificationsOff() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // IMPORTANCE_NONE turns this channel off, so the switch must read off even with the
        // permission granted.
        notifications.createNotificationChannel(
            android.app.NotificationChannel("golf_default_channel", "golf notifications", NotificationManager.IMPORTANCE_NONE))
        signInToHome()
        openNotificationSettings()
        compose.onNode(isToggleable()).assertIsOff()
    }
}
