package ui.home

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evsara.admin.presentation.ui.app.SignedInAppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Job 3 from the app's start: Home's menu follows the selected facility's features, and the host selector switches facility. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreenTest : SignedInAppTest() {
    @Test fun switchingToAFacilityWithoutBrasaVioChangesTheMenu() {
        signInToHome()
        // Pine Hollow Golf Club (101): BrasaVio (named Pine Cash), chat and Yards on.
        awaitText("Manage Pine Cash")
        assertTrue(exists("Chat") && exists("Yards") && exists("Manage GPS"))

        compose.onNodeWithText("Current host").performClick()
        awaitText("Lakeside Links")
        compose.onNodeWithText("Lakeside Links").performClick()

        // Lakeside Links (102): no BrasaVio, chat or Yards.
        compose.waitUntil(10_000) { !exists("Manage Pine Cash") && exists("Manage Feed") }
        assertFalse(exists("Chat") || exists("Yards"))
        assertTrue(exists("Manage GPS") && exists("Marketing Links") && exists("My Account"))
    }
}
