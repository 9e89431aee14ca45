// Stands in for the Play Store's in-app update service (Play Core's AppUpdateManagerFactory.create),
// which can't be had here: it answers as a store that offers no update would, through Play Core's own
// FakeAppUpdateManager left in its first state (no update available).
package store

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager

/**
 * Each call gives a separate fake, so update state set on one is never seen by another.
 */
object AppStoreStandIn {
    /** The app's AppUpdateManager: one that offers nothing. */
    fun create(context: Context): AppUpdateManager = FakeAppUpdateManager(context)
}
