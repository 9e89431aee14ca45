package app.update.ui

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evsara.admin.presentation.ui.app.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Job 8: the backend's version info against the app's version code (1). A minimum above it is a
 * forced update (no way to postpone; Update opens the store, as the store stand-in has no in-app
 * update); an optional version above it is a recommended one that can be put off.
 */
abstract class AppUpdateScreenTest(private val minimum: Int, private val optional: Int) : SignedInAppTest() {
    /**
     * Runs before the app starts, so the first version check already sees these values.
     */
    override fun beforeStart() {
        backend.minimumVersion = minimum
        backend.optionalVersion = optional
    }
}

/**
 * Minimum 2 is above version code 1, so the update is required.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForcedAppUpdateTest : AppUpdateScreenTest(minimum = 2, optional = 2) {
    @Test fun anObsoleteVersionOpensTheForcedUpdate() {
        awaitText("A new version is available")
        // A required update offers no way to put it off.
        assertFalse(exists("Not now"))

        compose.onNodeWithText("Update").performClick()
        // The store is opened through an activity start. This polls up to 10 s; peek leaves the
        // intent in place for the next line.
        compose.waitUntil(10_000) { shadowOf(context as Application).peekNextStartedActivity() != null }
        val store = shadowOf(context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${context.packageName}", store.dataString)
        // The sheet stays: the update is required.
        assertEquals(true, exists("A new version is available"))
    }
}

/**
 * Minimum 1 equals the version code, and only the optional 2 is above it, so the update is only
 * recommended.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecommendedAppUpdateTest : AppUpdateScreenTest(minimum = 1, optional = 2) {
    @Test fun aRecommendedUpdateCanBePutOff() {
        awaitText("A new version is available")
        compose.onNodeWithText("Not now").performClick()
        compose.waitUntil(10_000) { !exists("A new version is available") }
        // Putting the update off leads on to sign-in as usual.
        signInToHome()
    }
}
