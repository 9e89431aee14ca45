package ui.home

import com.evsara.admin.presentation.ui.app.SignedInAppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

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
        // All four labels must be present together; the && chain stops at the first absent one, so
        // a failure does not say which label was missing.
        assertTrue(exists("Chat") && exists("Yards") && exists("Manage GPS") && exists("Manage Feed"))
    }
}
