/*
 * Signs in through SignedInAppTest, opens My Account and then Personal details, and waits up to
 * ten seconds for the admin's first name. It then checks the remaining texts, because the screen
 * fills in its values only after it has opened.
 */
package app.ui.personaldetails

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evsara.admin.presentation.ui.app.SignedInAppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Job 5: the account menu's personal details show the signed-in admin's name and email (from the backend's user info). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonalDetailsScreenTest : SignedInAppTest() {
    @Test fun personalDetailsShowTheSignedInAdmin() {
        signInToHome()
        compose.onNodeWithText("My Account").performClick()
        awaitText("Personal details")
        compose.onNodeWithText("Personal details").performClick()

        // onAllNodes with fetchSemanticsNodes returns an empty list instead of failing while the
        // text is missing, which lets waitUntil keep polling.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Alex")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Admin")).assertExists()
        compose.onNode(hasText("admin@example.org")).assertExists()
        compose.onNode(hasText("First name")).assertExists()
    }
}
