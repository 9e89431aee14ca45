package ui.home

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import backend.BackendStandIn
import com.evsara.admin.presentation.ui.app.SignedInAppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Job 3 from the app's start: Home's menu follows the selected facility's features (switching
 * facility is HomeViewModelMenuTest's).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreenTest : SignedInAppTest() {
    @Test fun homeShowsTheFacilitysMenuWithBrasaVioChatAndYards() {
        signInToHome()
        // Pine Hollow Golf Club (101): BrasaVio (named Pine Cash), chat and Yards on.
        awaitText("Manage Pine Cash")
        assertTrue(exists("Chat") && exists("Yards") && exists("Manage GPS") && exists("Manage Feed"))
    }

    @Test fun choosingTheFeedHostAgainShowsItsNewName() {
        signInToHome()
        awaitText("Manage Pine Cash")
        chooseHost("Pine Hollow News")
        compose.waitUntil(10_000) { !exists("Manage Pine Cash") && !exists("Choose an option") }
        backend.feeds[301] = BackendStandIn.Host(301, "Pine Hollow Daily", "America/Chicago")
        // Choosing a host asks for its info afresh, so the name fetched moments ago gives way to the new one.
        chooseHost("Pine Hollow News")
        awaitText("Pine Hollow Daily")
    }

    private fun chooseHost(name: String) {
        // The app's buttons drop a second click within 300 ms of the last one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        compose.onNodeWithText("Current host").performClick()
        awaitText("Choose an option")
        compose.onNode(hasText(name, substring = true) and hasClickAction() and hasAnyAncestor(hasText("Choose an option"))).performClick()
    }
}
